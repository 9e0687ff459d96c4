/* Stand-in for AndEngine (GLES1), written from this project's calls: the root of what is shown. A touch goes to
 * the child scene first (a modal-touch child keeps it), then to the touch areas under it (with binding on,
 * later events of a touch go to the area it went down on), then to the scene's listener. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity
{
	public interface IOnSceneTouchListener
	{
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private ColorBackground mBackground = new ColorBackground(0, 0, 0);
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;
	private final ArrayList<IShape> mTouchAreas = new ArrayList<IShape>();
	private boolean mTouchAreaBindingEnabled = false;
	private IShape mBoundTouchArea;

	public Scene()
	{
		super(0, 0);
	}

	public void setBackground(ColorBackground pBackground)
	{
		mBackground = pBackground;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener)
	{
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** An overlay: the scene below goes on updating and taking touches the child does not handle. */
	public void setChildScene(Scene pChildScene)
	{
		setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch)
	{
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene()
	{
		return mChildScene;
	}

	public boolean hasChildScene()
	{
		return mChildScene != null;
	}

	public void clearChildScene()
	{
		mChildScene = null;
	}

	public void registerTouchArea(IShape pTouchArea)
	{
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled)
	{
		mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) super.onUpdate(pSecondsElapsed);
		if (childScene != null) childScene.onUpdate(pSecondsElapsed);
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent)
	{
		if (mChildScene != null)
		{
			final boolean modalTouch = mChildSceneModalTouch;
			if (mChildScene.onSceneTouchEvent(pSceneTouchEvent)) return true;
			if (modalTouch) return false;
		}
		final IShape boundArea = mBoundTouchArea;
		if (!pSceneTouchEvent.isActionDown() && boundArea != null)
		{
			if (!pSceneTouchEvent.isActionMove()) mBoundTouchArea = null;
			if (onAreaTouched(boundArea, pSceneTouchEvent)) return true;
		}
		else
		{
			for (int i = mTouchAreas.size() - 1; i >= 0; i--)
			{
				final IShape area = mTouchAreas.get(i);
				if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouched(area, pSceneTouchEvent))
				{
					if (mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) mBoundTouchArea = area;
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean onAreaTouched(IShape pArea, TouchEvent pSceneTouchEvent)
	{
		final float[] local = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
