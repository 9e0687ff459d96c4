/* Stand-in for AndEngine (GLES1), written from this project's calls: the part of the scene that is shown. */
package org.anddev.andengine.engine.camera;

public class Camera
{
	private float mMinX, mMinY;
	private final float mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight)
	{
		mMinX = pX;
		mMinY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getMinX() { return mMinX; }
	public float getMinY() { return mMinY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getCenterX() { return mMinX + mWidth / 2; }
	public float getCenterY() { return mMinY + mHeight / 2; }

	public void setCenter(float pCenterX, float pCenterY)
	{
		mMinX = pCenterX - mWidth / 2;
		mMinY = pCenterY - mHeight / 2;
	}

	public void onUpdate(float pSecondsElapsed)
	{
	}
}
