/* Stand-in for AndEngine (GLES1), written from this project's calls: a plain colour behind a scene. */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground
{
	private final float mRed, mGreen, mBlue;

	public ColorBackground(float pRed, float pGreen, float pBlue)
	{
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
