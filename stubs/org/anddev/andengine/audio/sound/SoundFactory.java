/* Stand-in for AndEngine (GLES1), written from this project's calls: opens sound assets; a missing one throws IOException. */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException
	{
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
