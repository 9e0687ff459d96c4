/* Stand-in for AndEngine (GLES1), written from this project's calls: a part of an atlas a sprite shows. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion
{
	protected final BitmapTextureAtlas mTexture;
	protected final int mX, mY, mWidth, mHeight;
	private final BufferObject mTextureBuffer = new BufferObject();

	public TextureRegion(BitmapTextureAtlas pTexture, int pX, int pY, int pWidth, int pHeight)
	{
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	public BufferObject getTextureBuffer() { return mTextureBuffer; }

	public TextureRegion deepCopy()
	{
		return new TextureRegion(mTexture, mX, mY, mWidth, mHeight);
	}
}
