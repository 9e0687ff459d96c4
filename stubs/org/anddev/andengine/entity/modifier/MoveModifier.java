/* Stand-in for AndEngine (GLES1), written from this project's calls: moves an entity from one point to another. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier
{
	private final float mFromX, mToX, mFromY, mToY;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY)
	{
		super(pDuration);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone)
	{
		pItem.setPosition(between(mFromX, mToX, pPercentageDone), between(mFromY, mToY, pPercentageDone));
	}
}
