/* Stand-in for AndEngine (GLES1), written from this project's calls: a rectangular shape whose rotation and
 * scale centres start at its middle; it contains the scene points inside it as moved, scaled and rotated. */
package org.anddev.andengine.entity.shape;

import android.graphics.RectF;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements IShape
{
	private final float mBaseWidth, mBaseHeight;
	private float mWidth, mHeight;
	private boolean mCullingEnabled = false;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight)
	{
		super(pX, pY);
		mBaseWidth = pWidth;
		mBaseHeight = pHeight;
		setSize(pWidth, pHeight);
		setRotationCenter(pWidth / 2, pHeight / 2);
		setScaleCenter(pWidth / 2, pHeight / 2);
	}

	protected void setSize(float pWidth, float pHeight)
	{
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override public float getWidth() { return mWidth; }
	@Override public float getHeight() { return mHeight; }
	@Override public float getBaseWidth() { return mBaseWidth; }
	@Override public float getBaseHeight() { return mBaseHeight; }
	@Override public float getWidthScaled() { return mWidth * getScaleX(); }
	@Override public float getHeightScaled() { return mHeight * getScaleY(); }
	@Override public boolean isCullingEnabled() { return mCullingEnabled; }
	@Override public void setCullingEnabled(boolean pCullingEnabled) { mCullingEnabled = pCullingEnabled; }
	/**
	 * This stub ignores blend functions, while AndEngine's shapes keep them and apply them when
	 * drawing.
	 */
	@Override public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) { }
	@Override public float[] getSceneCenterCoordinates() { return convertLocalToSceneCoordinates(mWidth / 2, mHeight / 2); }

	@Override
	public boolean contains(float pX, float pY)
	{
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		return false;
	}

	/** Compares the scene bounding boxes of both shapes. */
	@Override
	public boolean collidesWith(IShape pOtherShape)
	{
		// Rotated shapes count as colliding here when only their bounding boxes overlap; AndEngine
		// tests the rotated rectangles' own edges and corners.
		return RectF.intersects(getSceneBounds(this), getSceneBounds(pOtherShape));
	}

	private static RectF getSceneBounds(IShape pShape)
	{
		final RectF bounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
		for (float[] corner : new float[][] { { 0, 0 }, { pShape.getWidth(), 0 }, { 0, pShape.getHeight() }, { pShape.getWidth(), pShape.getHeight() } })
		{
			final float[] p = pShape.convertLocalToSceneCoordinates(corner);
			bounds.union(p[0], p[1]);
		}
		return bounds;
	}
}
