/* Stand-in for AndEngine (GLES1), written from this project's calls: an entity with a size that can be touched. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.input.touch.TouchEvent;

public interface IShape extends IEntity
{
	public boolean contains(float pX, float pY);
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	public boolean isCullingEnabled();
	public void setCullingEnabled(boolean pCullingEnabled);
	public float getWidth();
	public float getHeight();
	public float getBaseWidth();
	public float getBaseHeight();
	public float getWidthScaled();
	public float getHeightScaled();
	public boolean collidesWith(IShape pOtherShape);
	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
