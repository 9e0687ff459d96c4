/* Stand-in for AndEngine (GLES1), written from this project's calls: a sound effect (a device: nothing is heard). */
package org.anddev.andengine.audio.sound;

public class Sound
{
	private float mVolume = 1;

	public void play()
	{
	}

	public void setVolume(float pVolume)
	{
		mVolume = pVolume;
	}
}
