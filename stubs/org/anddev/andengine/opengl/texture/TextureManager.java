/* Stand-in for AndEngine (GLES1), written from this project's calls: the textures loaded for the renderer. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager
{
	private final HashSet<BitmapTextureAtlas> mTexturesLoaded = new HashSet<BitmapTextureAtlas>();

	public boolean loadTexture(BitmapTextureAtlas pTexture)
	{
		return mTexturesLoaded.add(pTexture);
	}
}
