/* Stand-in for AndEngine (GLES1), written from this project's calls: rotates an entity around a given centre. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class RotationAtModifier extends EntityModifier
{
	private final float mFromRotation, mToRotation, mRotationCenterX, mRotationCenterY;

	public RotationAtModifier(float pDuration, float pFromRotation, float pToRotation, float pRotationCenterX, float pRotationCenterY)
	{
		super(pDuration);
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone)
	{
		pItem.setRotationCenter(mRotationCenterX, mRotationCenterY);
		pItem.setRotation(between(mFromRotation, mToRotation, pPercentageDone));
	}
}
