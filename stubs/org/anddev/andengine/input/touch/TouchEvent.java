/* Stand-in for AndEngine (GLES1), written from this project's calls: a touch in scene coordinates, keeping the raw MotionEvent. */
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent
{
	/**
	 * Only three actions are named here; AndEngine's TouchEvent also names ACTION_CANCEL and
	 * ACTION_OUTSIDE.
	 */
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final float mX, mY;
	private final int mAction;
	private final MotionEvent mMotionEvent;

	public TouchEvent(float pX, float pY, int pAction, MotionEvent pMotionEvent)
	{
		mX = pX;
		mY = pY;
		mAction = pAction;
		mMotionEvent = pMotionEvent;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public int getAction() { return mAction; }
	public boolean isActionDown() { return mAction == ACTION_DOWN; }
	public boolean isActionMove() { return mAction == ACTION_MOVE; }
	public boolean isActionUp() { return mAction == ACTION_UP; }
	public MotionEvent getMotionEvent() { return mMotionEvent; }
}
