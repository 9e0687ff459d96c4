package com.lanbedex.andengine;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Callback for touches on a scene area, receiving the scene and event.
 */
public interface IOnSceneAreaTouchListener {
	/**
	 * Called with the {@link Scene} and the {@link TouchEvent} that touched it.
	 */
	public boolean onSceneAreaTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
