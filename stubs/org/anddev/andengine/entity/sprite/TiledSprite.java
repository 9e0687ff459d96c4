/* Stand-in for AndEngine (GLES1), written from this project's calls: a sprite showing one tile of a tiled region (the region keeps the current tile). */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends Sprite
{
	public TiledSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion)
	{
		super(pX, pY, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion()
	{
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getCurrentTileIndex()
	{
		return getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(int pTileIndex)
	{
		getTextureRegion().setCurrentTileIndex(pTileIndex);
	}
}
