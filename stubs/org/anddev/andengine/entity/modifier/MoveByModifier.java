/* Stand-in for AndEngine (GLES1), written from this project's calls: moves an entity by an offset from wherever it is. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveByModifier extends EntityModifier
{
	private final float mX, mY;
	private float mPercentageApplied = 0;

	public MoveByModifier(float pDuration, float pX, float pY)
	{
		super(pDuration);
		mX = pX;
		mY = pY;
	}

	@Override
	public void reset()
	{
		super.reset();
		mPercentageApplied = 0;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone)
	{
		final float step = pPercentageDone - mPercentageApplied;
		mPercentageApplied = pPercentageDone;
		pItem.setPosition(pItem.getX() + mX * step, pItem.getY() + mY * step);
	}
}
