/* Stand-in for AndEngine (GLES1), written from this project's calls: a piece of music; playing, pausing and
 * looping are kept as state (a device: nothing is heard). */
package org.anddev.andengine.audio.music;

public class Music
{
	private boolean mPlaying = false;
	private boolean mLooping = false;

	public boolean isPlaying()
	{
		return mPlaying;
	}

	public void play()
	{
		mPlaying = true;
	}

	public void pause()
	{
		mPlaying = false;
	}

	public void resume()
	{
		mPlaying = true;
	}

	public void setLooping(boolean pLooping)
	{
		mLooping = pLooping;
	}
}
