/* Stand-in for AndEngine (GLES1), written from this project's calls: a camera that slides to a new centre no faster than
 * its maximum velocities (pixels per second). */
package org.anddev.andengine.engine.camera;

public class SmoothCamera extends Camera
{
	private final float mMaxVelocityX, mMaxVelocityY;
	private float mTargetCenterX, mTargetCenterY;

	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange)
	{
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mTargetCenterX = getCenterX();
		mTargetCenterY = getCenterY();
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY)
	{
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		super.setCenter(approach(getCenterX(), mTargetCenterX, mMaxVelocityX * pSecondsElapsed),
				approach(getCenterY(), mTargetCenterY, mMaxVelocityY * pSecondsElapsed));
	}

	private static float approach(float pFrom, float pTo, float pMaxStep)
	{
		return pFrom + Math.max(-pMaxStep, Math.min(pMaxStep, pTo - pFrom));
	}
}
