/* Stand-in for AndEngine (GLES1), written from this project's calls: a region cut into columns x rows equal
 * tiles; its width and height are a tile's, and it keeps the tile shown. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion
{
	private final int mColumns, mRows;
	private int mCurrentTileIndex = 0;

	public TiledTextureRegion(BitmapTextureAtlas pTexture, int pX, int pY, int pWidth, int pHeight, int pColumns, int pRows)
	{
		super(pTexture, pX, pY, pWidth / pColumns, pHeight / pRows);
		mColumns = pColumns;
		mRows = pRows;
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }
	public void setCurrentTileIndex(int pTileIndex) { mCurrentTileIndex = pTileIndex; }

	@Override
	public TiledTextureRegion deepCopy()
	{
		final TiledTextureRegion copy = new TiledTextureRegion(mTexture, mX, mY, mWidth * mColumns, mHeight * mRows, mColumns, mRows);
		copy.setCurrentTileIndex(mCurrentTileIndex);
		return copy;
	}
}
