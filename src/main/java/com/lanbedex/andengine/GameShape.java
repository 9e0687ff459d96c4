/*
 * GameShape wraps an IShape held in _Source and forwards every IShape call to it unchanged, so it
 * can stand wherever an IShape is expected while also carrying a GameActivity reference. On top of
 * the forwarding it adds anchor-based positioning. A Direction picks a point on the shape's
 * width-by-height box, and static helpers convert between that anchor point and the x/y the shape
 * stores. Instance overloads pass this to the static versions, so every size and position read
 * goes back through the wrapped source. Nothing works until a source is set, because each
 * forwarded call dereferences getSource().
 */
package com.lanbedex.andengine;

import com.lanbedex.core.common.Direction;
import com.lanbedex.core.vector.Vector2DF;

import java.util.Comparator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.Transformation;

/**
 * The type parameter lets getSource() hand back the concrete shape type, so callers can reach
 * members beyond IShape without a cast.
 */
public class GameShape<T extends IShape> implements IShape
{
	/**
	 * @param source
	 */
	public GameShape(T source, GameActivity parentActivity)
	{
		// Neither argument is checked. A null source is accepted here, and the wrapper then fails
		// with NullPointerException on its first forwarded call.
		this.setSource(source);
		this.setParentActivity(parentActivity);
	}

	
	/**
	 * This is the single delegate behind all the IShape methods below. Position, scale, children,
	 * handlers and touch state all live in it, not in the wrapper. It is not final, so a subclass
	 * can swap it through setSource, and later calls then act on the new shape.
	 */
	private T _Source = null;
	/**
	 * @return the Source
	 */
	public T getSource()
	{
		return _Source;
	}
	/**
	 * @param value the Source to set
	 */
	protected void setSource(T value)
	{
		this._Source = value;
	}
	
	/**
	 * After this, every forwarded method throws NullPointerException, including getX and getWidth,
	 * which the positioning helpers rely on. setSource is protected, so only a subclass or package
	 * code can attach a new source again.
	 */
	protected void setSourceToDefault()
	{
		this.setSource(null);
	}
	
	
	/**
	 * This field is only stored and exposed. None of the methods shown here read it, and its
	 * public setter lets any caller replace it or null it.
	 */
	private GameActivity _ParentActivity = null;
	/**
	 * @return the ParentActivity
	 */
	public GameActivity getParentActivity()
	{
		return _ParentActivity;
	}
	/**
	 * @param value the ParentActivity to set
	 */
	public void setParentActivity(GameActivity value)
	{
		this._ParentActivity = value;
	}
	
	public void setParentActivityToDefault()
	{
		this.setParentActivity(null);
	}
	
	
	/**
	 * From here through setBlendFunction, each override calls the same method on getSource() with
	 * the same arguments and returns its result unchanged. The wrapper adds no state, checks or
	 * conversions of its own.
	 */
	@Override
	public boolean isVisible()
	{
		return getSource().isVisible();
	}
	@Override
	public void setVisible(boolean pVisible)
	{
		getSource().setVisible(pVisible);
	}
	@Override
	public boolean isIgnoreUpdate()
	{
		return getSource().isIgnoreUpdate();
	}
	@Override
	public void setIgnoreUpdate(boolean pIgnoreUpdate)
	{
		getSource().setIgnoreUpdate(pIgnoreUpdate);
	}
	@Override
	public boolean isChildrenVisible()
	{
		return getSource().isChildrenVisible();
	}
	@Override
	public void setChildrenVisible(boolean pChildrenVisible)
	{
		getSource().setChildrenVisible(pChildrenVisible);
	}
	@Override
	public boolean isChildrenIgnoreUpdate()
	{
		return getSource().isChildrenIgnoreUpdate();
	}
	@Override
	public void setChildrenIgnoreUpdate(boolean pChildrenIgnoreUpdate)
	{
		getSource().setChildrenIgnoreUpdate(pChildrenIgnoreUpdate);
	}
	@Override
	public int getZIndex()
	{
		return getSource().getZIndex();
	}
	@Override
	public void setZIndex(int pZIndex)
	{
		getSource().setZIndex(pZIndex);
	}
	@Override
	public boolean hasParent()
	{
		return getSource().hasParent();
	}
	@Override
	public IEntity getParent()
	{
		return getSource().getParent();
	}
	@Override
	public void setParent(IEntity pEntity)
	{
		getSource().setParent(pEntity);
	}
	@Override
	public float getX()
	{
		return getSource().getX();
	}
	@Override
	public float getY()
	{
		return getSource().getY();
	}
	@Override
	public float getInitialX()
	{
		return getSource().getInitialX();
	}
	@Override
	public float getInitialY()
	{
		return getSource().getInitialY();
	}
	@Override
	public void setInitialPosition()
	{
		getSource().setInitialPosition();
	}
	@Override
	public void setPosition(IEntity pOtherEntity)
	{
		getSource().setPosition(pOtherEntity);
	}
	@Override
	public void setPosition(float pX, float pY)
	{
		getSource().setPosition(pX, pY);
	}
	@Override
	public boolean isRotated()
	{
		return getSource().isRotated();
	}
	@Override
	public float getRotation()
	{
		return getSource().getRotation();
	}
	@Override
	public void setRotation(float pRotation)
	{
		getSource().setRotation(pRotation);
	}
	@Override
	public float getRotationCenterX()
	{
		return getSource().getRotationCenterX();
	}
	@Override
	public float getRotationCenterY()
	{
		return getSource().getRotationCenterY();
	}
	@Override
	public void setRotationCenterX(float pRotationCenterX)
	{
		getSource().setRotationCenterX(pRotationCenterX);
	}
	@Override
	public void setRotationCenterY(float pRotationCenterY)
	{
		getSource().setRotationCenterY(pRotationCenterY);
	}
	@Override
	public void setRotationCenter(float pRotationCenterX,
			float pRotationCenterY)
	{
		getSource().setRotationCenter(pRotationCenterX, pRotationCenterY);
	}
	@Override
	public boolean isScaled()
	{
		return getSource().isScaled();
	}
	@Override
	public float getScaleX()
	{
		return getSource().getScaleX();
	}
	@Override
	public float getScaleY()
	{
		return getSource().getScaleY();
	}
	@Override
	public void setScaleX(float pScaleX)
	{
		getSource().setScaleX(pScaleX);
	}
	@Override
	public void setScaleY(float pScaleY)
	{
		getSource().setScaleY(pScaleY);
	}
	@Override
	public void setScale(float pScale)
	{
		getSource().setScale(pScale);
	}
	@Override
	public void setScale(float pScaleX, float pScaleY)
	{
		getSource().setScale(pScaleX, pScaleY);
	}
	@Override
	public float getScaleCenterX()
	{
		return getSource().getScaleCenterX();
	}
	@Override
	public float getScaleCenterY()
	{
		return getSource().getScaleCenterY();
	}
	@Override
	public void setScaleCenterX(float pScaleCenterX)
	{
		getSource().setScaleCenterX(pScaleCenterX);
	}
	@Override
	public void setScaleCenterY(float pScaleCenterY)
	{
		getSource().setScaleCenterY(pScaleCenterY);
	}
	@Override
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY)
	{
		getSource().setScaleCenter(pScaleCenterX, pScaleCenterY);
	}
	@Override
	public float getRed()
	{
		return getSource().getRed();
	}
	@Override
	public float getGreen()
	{
		return getSource().getGreen();
	}
	@Override
	public float getBlue()
	{
		return getSource().getBlue();
	}
	@Override
	public float getAlpha()
	{
		return getSource().getAlpha();
	}
	@Override
	public void setAlpha(float pAlpha)
	{
		getSource().setAlpha(pAlpha);
	}
	@Override
	public void setColor(float pRed, float pGreen, float pBlue)
	{
		getSource().setColor(pRed, pGreen, pBlue);
	}
	@Override
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha)
	{
		getSource().setColor(pRed, pGreen, pBlue, pAlpha);
	}
	@Override
	public float[] getSceneCenterCoordinates()
	{
		return getSource().getSceneCenterCoordinates();
	}
	@Override
	public float[] convertLocalToSceneCoordinates(float pX, float pY)
	{
		return getSource().convertLocalToSceneCoordinates(pX, pY);
	}
	@Override
	public float[] convertLocalToSceneCoordinates(float pX, float pY,
			float[] pReuse)
	{
		return getSource().convertLocalToSceneCoordinates(pX, pY, pReuse);
	}
	@Override
	public float[] convertLocalToSceneCoordinates(float[] pCoordinates)
	{
		return getSource().convertLocalToSceneCoordinates(pCoordinates);
	}
	@Override
	public float[] convertLocalToSceneCoordinates(float[] pCoordinates,
			float[] pReuse)
	{
		return getSource().convertLocalToSceneCoordinates(pCoordinates, pReuse);
	}
	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY)
	{
		return getSource().convertSceneToLocalCoordinates(pX, pY);
	}
	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY,
			float[] pReuse)
	{
		return getSource().convertSceneToLocalCoordinates(pX, pY, pReuse);
	}
	@Override
	public float[] convertSceneToLocalCoordinates(float[] pCoordinates)
	{
		return getSource().convertSceneToLocalCoordinates(pCoordinates);
	}
	@Override
	public float[] convertSceneToLocalCoordinates(float[] pCoordinates,
			float[] pReuse)
	{
		return getSource().convertSceneToLocalCoordinates(pCoordinates,
				pReuse);
	}
	@Override
	public Transformation getLocalToSceneTransformation()
	{
		return getSource().getLocalToSceneTransformation();
	}
	@Override
	public Transformation getSceneToLocalTransformation()
	{
		return getSource().getSceneToLocalTransformation();
	}
	@Override
	public int getChildCount()
	{
		return getSource().getChildCount();
	}
	@Override
	public void onAttached()
	{
		getSource().onAttached();
	}
	@Override
	public void onDetached()
	{
		getSource().onDetached();
	}
	@Override
	public void attachChild(IEntity pEntity)
	{
		getSource().attachChild(pEntity);
	}
	@Override
	public boolean attachChild(IEntity pEntity, int pIndex)
	{
		return getSource().attachChild(pEntity, pIndex);
	}
	@Override
	public IEntity getChild(int pIndex)
	{
		return getSource().getChild(pIndex);
	}
	@Override
	public IEntity getFirstChild()
	{
		return getSource().getFirstChild();
	}
	@Override
	public IEntity getLastChild()
	{
		return getSource().getLastChild();
	}
	@Override
	public int getChildIndex(IEntity pEntity)
	{
		return getSource().getChildIndex(pEntity);
	}
	@Override
	public boolean setChildIndex(IEntity pEntity, int pIndex)
	{
		return getSource().setChildIndex(pEntity, pIndex);
	}
	@Override
	public IEntity findChild(IEntityMatcher pEntityMatcher)
	{
		return getSource().findChild(pEntityMatcher);
	}
	@Override
	public boolean swapChildren(int pIndexA, int pIndexB)
	{
		return getSource().swapChildren(pIndexA, pIndexB);
	}
	@Override
	public boolean swapChildren(IEntity pEntityA, IEntity pEntityB)
	{
		return getSource().swapChildren(pEntityA, pEntityB);
	}
	@Override
	public void sortChildren()
	{
		getSource().sortChildren();
	}
	@Override
	public void sortChildren(Comparator<IEntity> pEntityComparator)
	{
		getSource().sortChildren(pEntityComparator);
	}
	@Override
	public boolean detachSelf()
	{
		return getSource().detachSelf();
	}
	@Override
	public boolean detachChild(IEntity pEntity)
	{
		return getSource().detachChild(pEntity);
	}
	@Override
	public IEntity detachChild(IEntityMatcher pEntityMatcher)
	{
		return getSource().detachChild(pEntityMatcher);
	}
	@Override
	public boolean detachChildren(IEntityMatcher pEntityMatcher)
	{
		return getSource().detachChildren(pEntityMatcher);
	}
	@Override
	public void detachChildren()
	{
		getSource().detachChildren();
	}
	@Override
	public void callOnChildren(IEntityCallable pEntityCallable)
	{
		getSource().callOnChildren(pEntityCallable);
	}
	@Override
	public void callOnChildren(IEntityMatcher pEntityMatcher,
			IEntityCallable pEntityCallable)
	{
		getSource().callOnChildren(pEntityMatcher, pEntityCallable);
	}
	@Override
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler)
	{
		getSource().registerUpdateHandler(pUpdateHandler);
	}
	@Override
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler)
	{
		return getSource().unregisterUpdateHandler(pUpdateHandler);
	}
	@Override
	public boolean unregisterUpdateHandlers(
			IUpdateHandler.IUpdateHandlerMatcher pUpdateHandlerMatcher)
	{
		return getSource().unregisterUpdateHandlers(pUpdateHandlerMatcher);
	}
	@Override
	public void clearUpdateHandlers()
	{
		getSource().clearUpdateHandlers();
	}
	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier)
	{
		getSource().registerEntityModifier(pEntityModifier);
	}
	@Override
	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier)
	{
		return getSource().unregisterEntityModifier(pEntityModifier);
	}
	@Override
	public boolean unregisterEntityModifiers(
			IEntityModifier.IEntityModifierMatcher pEntityModifierMatcher)
	{
		return getSource().unregisterEntityModifiers(pEntityModifierMatcher);
	}
	@Override
	public void clearEntityModifiers()
	{
		getSource().clearEntityModifiers();
	}
	@Override
	public void setUserData(Object pUserData)
	{
		getSource().setUserData(pUserData);
	}
	@Override
	public Object getUserData()
	{
		return getSource().getUserData();
	}
	@Override
	public void onDraw(GL10 pGL, Camera pCamera)
	{
		// Drawing and per-frame updates go straight to the source, so the wrapper renders nothing
		// and advances no timers of its own.
		getSource().onDraw(pGL, pCamera);
	}
	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		getSource().onUpdate(pSecondsElapsed);
	}
	@Override
	public void reset()
	{
		getSource().reset();
	}
	@Override
	public boolean contains(float pX, float pY)
	{
		return getSource().contains(pX, pY);
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		return getSource().onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	@Override
	public boolean isCullingEnabled()
	{
		return getSource().isCullingEnabled();
	}
	@Override
	public void setCullingEnabled(boolean pCullingEnabled)
	{
		getSource().setCullingEnabled(pCullingEnabled);
	}
	@Override
	public float getWidth()
	{
		return getSource().getWidth();
	}
	@Override
	public float getHeight()
	{
		return getSource().getHeight();
	}
	@Override
	public float getBaseWidth()
	{
		return getSource().getBaseWidth();
	}
	@Override
	public float getBaseHeight()
	{
		return getSource().getBaseHeight();
	}
	@Override
	public float getWidthScaled()
	{
		return getSource().getWidthScaled();
	}
	@Override
	public float getHeightScaled()
	{
		return getSource().getHeightScaled();
	}
	@Override
	public boolean collidesWith(IShape pOtherShape)
	{
		// The other shape is passed through as given. When the argument is a GameShape, the source
		// receives the wrapper itself, not the shape inside it.
		return getSource().collidesWith(pOtherShape);
	}	
	@Override
	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction)
	{
		getSource().setBlendFunction(pSourceBlendFunction, pDestinationBlendFunction);
	}
	
	
	/**
	 * This moves the shape so that the point chosen by Direction.Center lands on (x, y). The
	 * offsets come from the alignment helpers below.
	 */
	public void setPositionCenter(float x, float y)
	{
		setPositionCenter(this, x, y);
	}
	/**
	 * This static form works on any IShape, not only a GameShape, so it can position raw engine
	 * shapes the same way.
	 */
	public static void setPositionCenter(IShape shape, float x, float y)
	{
		setPosition(shape, x, y, Direction.Center);
	}
	public void setPosition(float x, float y, Direction direction)
	{
		setPosition(this, x, y, direction);
	}
	/**
	 * It subtracts the anchor offset from the target to get the stored x/y. Example: width 100,
	 * height 40, with a direction containing Right and Bottom only, targeting (300, 200). Then xp
	 * = 100 and yp = 40, so shape.setPosition(200, 160) is called. The offsets use
	 * getWidth/getHeight, not getWidthScaled/getHeightScaled.
	 */
	public static void setPosition(IShape shape, float x, float y, Direction direction)
	{
		float xp = calculateXposAlignment(direction, shape.getWidth());
		float yp = calculateYposAlignment(direction, shape.getHeight());
		shape.setPosition(x - xp, y - yp);
	}
	/**
	 * This is the inverse of the static setPosition: it adds the same offset to the stored x/y.
	 * Continuing the example, a shape at (200, 160) with Right and Bottom yields (300, 200), the
	 * point it was placed at. A new Vector2DF is built on each call.
	 */
	public static Vector2DF getPosition(IShape shape, Direction direction)
	{
		float xp = calculateXposAlignment(direction, shape.getWidth());
		float yp = calculateYposAlignment(direction, shape.getHeight());
		return new Vector2DF(shape.getX() + xp, shape.getY() + yp);
	}
	/**
	 * There are four cases, one per combination of Left and Right. Left only gives 0, the stored
	 * x. Right only gives the full width. Both, or neither, give half the width. With width 100,
	 * that is 0, 100 and 50. Halving is float division, so an odd width such as 101 gives 50.5.
	 */
	static private float calculateXposAlignment(Direction direction, float shapeWidth)
	{
		return direction.IsContain(Direction.Left) ? 
				(direction.IsContain(Direction.Right) ? shapeWidth / 2 : 0) : 
				(direction.IsContain(Direction.Right) ? shapeWidth : shapeWidth / 2);
	}
	/**
	 * This mirrors the horizontal rule with Top and Bottom. Top only gives 0, Bottom only gives
	 * the full height, and both or neither give half. With height 40, that is 0, 40 and 20.
	 */
	static private float calculateYposAlignment(Direction direction, float shapeHeight)
	{
		return direction.IsContain(Direction.Top) ? 
				(direction.IsContain(Direction.Bottom) ? shapeHeight / 2 : 0) : 
				(direction.IsContain(Direction.Bottom) ? shapeHeight : shapeHeight / 2);
	}
	/**
	 * This returns the raw stored x/y with no anchor offset applied. It agrees with
	 * getPosition(Direction) only when the direction's offsets are both zero, meaning it contains
	 * Left without Right and Top without Bottom.
	 */
	public Vector2DF getPosition()
	{
		return new Vector2DF(getX(), getY());
	}
	public Vector2DF getPositionCenter()
	{
		// It reads back the point that setPositionCenter places, so setting a center and then
		// getting it returns the same coordinates as long as the size has not changed in between.
		return getPosition(this, Direction.Center);
	}
	/**
	 * This reads the current getWidth/getHeight at call time. If the source is resized between a
	 * setPosition and this call, the returned anchor point moves with the new size.
	 */
	public Vector2DF getPosition(Direction direction)
	{
		return getPosition(this, direction);
	}
	
	
	/**
	 * These Vector2DF overloads just unpack the components into the float versions, so v must not
	 * be null. The vector is only read, never kept.
	 */
	public void setPosition(Vector2DF v)
	{
		this.setPosition(v.getX(), v.getY());
	}
	
	/**
	 * The center placement and its offsets are the same as in setPositionCenter(float, float),
	 * with the vector's x and y as the target.
	 */
	public void setPositionCenter(Vector2DF v)
	{
		this.setPositionCenter(v.getX(), v.getY());
	}
	
	/**
	 * The direction is passed through unchanged, so the offsets match the static setPosition for
	 * the same width, height and direction.
	 */
	public void setPosition(Vector2DF v, Direction direction)
	{
		this.setPosition(v.getX(), v.getY(), direction);
	}
}
