/* Stand-in for AndEngine (GLES1), written from this project's calls: a sprite behind a scene. */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground extends ColorBackground
{
	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite)
	{
		super(0, 0, 0);
		mSprite = pSprite;
	}
}
