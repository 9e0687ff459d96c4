/* Stand-in for AndEngine (GLES1), written from this project's calls: scales an entity. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier
{
	private final float mFromScale, mToScale;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale)
	{
		super(pDuration);
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone)
	{
		pItem.setScale(between(mFromScale, mToScale, pPercentageDone));
	}
}
