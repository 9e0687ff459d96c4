/* Stand-in for AndEngine (GLES1), written from this project's calls: a scene of menu items; a finger going down
 * on an item calls the click listener, other touches are handled as in any scene. */
package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene
{
	public interface IOnMenuItemClickListener
	{
		public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private final Camera mCamera;
	private boolean mBackgroundEnabled = true;
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(Camera pCamera)
	{
		mCamera = pCamera;
	}

	public void addMenuItem(IMenuItem pMenuItem)
	{
		attachChild(pMenuItem);
	}

	public void setBackgroundEnabled(boolean pEnabled)
	{
		mBackgroundEnabled = pEnabled;
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener)
	{
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent)
	{
		// A click fires here as the finger goes down, and the listener's result is ignored;
		// AndEngine's MenuScene calls the listener when the finger lifts and returns its result.
		if (pSceneTouchEvent.isActionDown() && mOnMenuItemClickListener != null)
		{
			for (int i = getChildCount() - 1; i >= 0; i--)
			{
				final IEntity child = getChild(i);
				if (child instanceof IMenuItem && ((IMenuItem) child).contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
				{
					final float[] local = child.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) child, local[0], local[1]);
					return true;
				}
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
}
