/* Stand-in for AndEngine (GLES1), written from this project's calls: makes fonts from font assets. */
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory
{
	private static String sAssetBasePath = "";

	/**
	 * Any path is accepted here, while AndEngine's FontFactory throws on a non-empty path that
	 * does not end with a slash.
	 */
	public static void setAssetBasePath(String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(BitmapTextureAtlas pTexture, Context pContext, String pAssetPath, float pSize, boolean pAntiAlias, int pColor)
	{
		return new Font(pTexture, Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath), pSize, pAntiAlias, pColor);
	}

	public static StrokeFont createStrokeFromAsset(BitmapTextureAtlas pTexture, Context pContext, String pAssetPath, float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor)
	{
		return new StrokeFont(pTexture, Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath), pSize, pAntiAlias, pColor, pStrokeWidth, pStrokeColor);
	}
}
