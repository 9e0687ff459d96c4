/*
 * Lets callers register touch listeners on polygonal areas of the scene and dispatches touches to
 * them. Each listener is stored with a Region built from a closed Path; on every scene touch, the
 * touch point is cast to int and tested against each region, and matching listeners are called
 * before the normal scene handling.
 */
package com.lanbedex.andengine;

import android.graphics.Path;
import android.graphics.Region;

import com.lanbedex.core.draw.DrawHelper;

import java.util.Enumeration;
import java.util.Hashtable;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GameScene extends Scene
{
	Hashtable<IOnSceneAreaTouchListener, Region> sceneAreaTouchTable = new Hashtable<IOnSceneAreaTouchListener, Region>();
	
	public void addOnSceneAreaTouchListener(int[] xPos, int[] yPos,
			IOnSceneAreaTouchListener listener)
	{
		Path p = new Path();
		// Points are paired by index, so extra entries in the longer array are ignored.
		for (int i = 0; i < Math.min(xPos.length, yPos.length); i++)
		{
			if (i == 0)
				p.moveTo(xPos[i], yPos[i]);
			else
				p.lineTo(xPos[i], yPos[i]);
		}
		p.close();
		addOnSceneAreaTouchListener(p, listener);
	}
	
	public void addOnSceneAreaTouchListener(Path p,
			IOnSceneAreaTouchListener listener)
	{
		// Keyed by listener, so registering the same listener again replaces its earlier area.
		sceneAreaTouchTable.put(listener, DrawHelper.getRegionFromPath(p));
	}
	
	public void removeOnSceneAreaTouchListener(IOnSceneAreaTouchListener listener)
	{
		if (sceneAreaTouchTable.containsKey(listener))
		{
			sceneAreaTouchTable.remove(listener);
		}
	}
	
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent)
	{
		boolean allConsumed = true;
		Enumeration<IOnSceneAreaTouchListener> e = sceneAreaTouchTable.keys();
		while (e.hasMoreElements())
		{
			IOnSceneAreaTouchListener l = e.nextElement();
			if (sceneAreaTouchTable.get(l)
					.contains((int) pSceneTouchEvent.getX(),
							(int) pSceneTouchEvent.getY()))
			{
				// The listener call comes before the &&, so every matching listener runs even
				// after one returns false.
				allConsumed = l.onSceneAreaTouchEvent(this, pSceneTouchEvent)
						&& allConsumed;
			}
		}
		// The superclass always runs; with no matching area, the result is just its own.
		return super.onSceneTouchEvent(pSceneTouchEvent) && allConsumed;
	}
	
	public void setBackground(TextureRegion texture)
	{
		setBackground(new SpriteBackground(new Sprite(0, 0, texture)));
	}
}
