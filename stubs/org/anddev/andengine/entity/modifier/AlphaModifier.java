/* Stand-in for AndEngine (GLES1), written from this project's calls: fades an entity's alpha. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier
{
	private final float mFromAlpha, mToAlpha;

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha)
	{
		super(pDuration);
		mFromAlpha = pFromAlpha;
		mToAlpha = pToAlpha;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone)
	{
		pItem.setAlpha(between(mFromAlpha, mToAlpha, pPercentageDone));
	}
}
