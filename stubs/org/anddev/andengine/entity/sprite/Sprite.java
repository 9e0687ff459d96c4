/* Stand-in for AndEngine (GLES1), written from this project's calls: a shape showing a texture region, as large as the region. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends RectangularShape
{
	private final TextureRegion mTextureRegion;
	private final BufferObject mVertexBuffer = new BufferObject();

	public Sprite(float pX, float pY, TextureRegion pTextureRegion)
	{
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion()
	{
		return mTextureRegion;
	}

	public BufferObject getVertexBuffer()
	{
		return mVertexBuffer;
	}
}
