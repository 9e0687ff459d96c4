/*
 * Builds one tile of the level grid from a TiledSprite. A locked level shows tile 0 with no label.
 * An unlocked level gets its number drawn with a shadow and shows a tile chosen by its saved
 * rating. The lock flag, number and level data are kept for the scene's tap handling.
 */
package com.lanbedex.hammeringturtles;

import com.lanbedex.andengine.GameActivity;
import com.lanbedex.andengine.GameShape;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public class LevelButton extends GameShape<TiledSprite>
{
	private Boolean _IsLocked = false;
	private int _LevelNumber = 0;
	private Level _LevelData = null;
	private Font Font;
	private StrokeFont ShadowFont;

	public LevelButton(float pX, float pY, TiledTextureRegion pTiledTextureRegion, Font font, StrokeFont shadowfont, int levelnumber, boolean locked, Level data, GameActivity parentActivity) 
	{
		super(new TiledSprite(pX, pY, pTiledTextureRegion), parentActivity);
		
		setLevelNumber(levelnumber);	
		Font = font;
		ShadowFont = shadowfont;
		setLevelData(data);
		
		if (locked) {
			getSource().setCurrentTileIndex(0);
		} else {
			// Both texts start at the button's centre and are shifted left and up by half their
			// own size, so the number sits centred, 6 px left of middle.
			Text t = new Text(getWidth() / 2, getHeight() / 2, font, String.valueOf(levelnumber), HorizontalAlign.RIGHT);
			Text st = new Text(getWidth() / 2, getHeight() / 2, shadowfont, String.valueOf(levelnumber), HorizontalAlign.RIGHT);
			t.setPosition(t.getX() - t.getWidth() / 2 - 6, t.getY() - t.getHeight() / 2);
			// The shadow sits 1 px right of and 3 px below the main text. It is attached first so
			// it draws underneath.
			st.setPosition(st.getX() - st.getWidth() / 2 + 1 - 6, st.getY() - st.getHeight() / 2 + 3);
			attachChild(st);
			attachChild(t);
			// The rating maps to tile Rate + 1, so a 2-star level shows tile 3. The data must be
			// non-null on this path.
			getSource().setCurrentTileIndex(data.Rate + 1);
		}

		// Only records the flag; the tile was already chosen above.
		setIsLocked(locked);
	}
	
	public Boolean getIsLocked() {
		return _IsLocked;
	}

	public void setIsLocked(Boolean value) {
		_IsLocked = value;
	}

	public void setIsLockedToDefault() {
		setIsLocked(false);
	}

	public int getLevelNumber() {
		return _LevelNumber;
	}

	public void setLevelNumber(int value) {
		_LevelNumber = value;
	}

	public void setLevelNumberToDefault() {
		setLevelNumber(0);
	}
	
	public Level getLevelData() {
		return _LevelData;
	}

	public void setLevelData(Level value) {
		_LevelData = value;
	}

	public void setLevelDataToDefault() {
		setLevelData(null);
	}
}
