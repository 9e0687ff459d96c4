/* Stand-in for AndEngine (GLES1), written from this project's calls: how a texture is filtered. */
package org.anddev.andengine.opengl.texture;

public class TextureOptions
{
	public static final TextureOptions BILINEAR = new TextureOptions();
}
