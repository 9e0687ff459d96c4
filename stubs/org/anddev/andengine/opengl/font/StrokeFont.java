/* Stand-in for AndEngine (GLES1), written from this project's calls: a font drawn with an outline. */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class StrokeFont extends Font
{
	private final int mStrokeColor;

	public StrokeFont(BitmapTextureAtlas pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor)
	{
		super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
		mPaint.setStrokeWidth(pStrokeWidth);
		mStrokeColor = pStrokeColor;
	}
}
