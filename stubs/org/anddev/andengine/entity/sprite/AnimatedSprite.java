/* Stand-in for AndEngine (GLES1), written from this project's calls: a tiled sprite that steps through frames,
 * each shown for its duration in milliseconds, looping for ever (loop count -1) or loop count + 1 times,
 * then holding the last frame. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite
{
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopCount;
	private float mAnimationMillis;
	private boolean mAnimationRunning = false;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion)
	{
		super(pX, pY, pTiledTextureRegion);
	}

	public AnimatedSprite animate(long[] pFrameDurations, int[] pFrames, int pLoopCount)
	{
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoopCount = pLoopCount;
		mAnimationMillis = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFrames[0]);
		return this;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		if (mAnimationRunning)
		{
			mAnimationMillis += pSecondsElapsed * 1000;
			long total = 0;
			for (long duration : mFrameDurations) total += duration;
			if (mLoopCount >= 0 && mAnimationMillis >= total * (mLoopCount + 1))
			{
				mAnimationRunning = false;
				setCurrentTileIndex(mFrames[mFrames.length - 1]);
			}
			else
			{
				long inLoop = (long) mAnimationMillis % total;
				int frame = 0;
				while (inLoop >= mFrameDurations[frame])
				{
					inLoop -= mFrameDurations[frame];
					frame++;
				}
				setCurrentTileIndex(mFrames[frame]);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
