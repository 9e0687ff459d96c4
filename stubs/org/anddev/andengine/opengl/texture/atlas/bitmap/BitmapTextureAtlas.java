/* Stand-in for AndEngine (GLES1), written from this project's calls: a texture that images are placed on. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas
{
	private final int mWidth, mHeight;

	public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pTextureOptions)
	{
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
}
