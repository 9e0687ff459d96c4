/* Stand-in for AndEngine (GLES1), written from this project's calls: a node of the scene graph with
 * position, rotation, scale, colour, children, update handlers and modifiers. Nothing is drawn. */
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.Transformation;

public class Entity implements IEntity
{
	private static final Comparator<IEntity> ZINDEX_COMPARATOR = new Comparator<IEntity>()
	{
		@Override
		public int compare(IEntity pEntityA, IEntity pEntityB)
		{
			return Integer.compare(pEntityA.getZIndex(), pEntityB.getZIndex());
		}
	};

	/**
	 * Visibility is only stored, because onDraw is empty: hiding an entity or its children changes
	 * nothing here, while AndEngine skips drawing them.
	 */
	private boolean mVisible = true;
	private boolean mIgnoreUpdate = false;
	private boolean mChildrenVisible = true;
	private boolean mChildrenIgnoreUpdate = false;
	private int mZIndex = 0;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final float mInitialX, mInitialY;
	private float mX, mY;
	private float mRotation = 0, mRotationCenterX = 0, mRotationCenterY = 0;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX = 0, mScaleCenterY = 0;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private Object mUserData;

	public Entity(float pX, float pY)
	{
		mInitialX = pX;
		mInitialY = pY;
		mX = pX;
		mY = pY;
	}

	@Override public boolean isVisible() { return mVisible; }
	@Override public void setVisible(boolean pVisible) { mVisible = pVisible; }
	@Override public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
	@Override public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	@Override public boolean isChildrenVisible() { return mChildrenVisible; }
	@Override public void setChildrenVisible(boolean pChildrenVisible) { mChildrenVisible = pChildrenVisible; }
	@Override public boolean isChildrenIgnoreUpdate() { return mChildrenIgnoreUpdate; }
	@Override public void setChildrenIgnoreUpdate(boolean pChildrenIgnoreUpdate) { mChildrenIgnoreUpdate = pChildrenIgnoreUpdate; }
	@Override public int getZIndex() { return mZIndex; }
	@Override public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
	@Override public boolean hasParent() { return mParent != null; }
	@Override public IEntity getParent() { return mParent; }
	@Override public void setParent(IEntity pEntity) { mParent = pEntity; }

	@Override public float getX() { return mX; }
	@Override public float getY() { return mY; }
	@Override public float getInitialX() { return mInitialX; }
	@Override public float getInitialY() { return mInitialY; }
	@Override public void setInitialPosition() { setPosition(mInitialX, mInitialY); }
	@Override public void setPosition(IEntity pOtherEntity) { setPosition(pOtherEntity.getX(), pOtherEntity.getY()); }
	@Override
	public void setPosition(float pX, float pY)
	{
		mX = pX;
		mY = pY;
	}

	@Override public boolean isRotated() { return mRotation != 0; }
	@Override public float getRotation() { return mRotation; }
	@Override public void setRotation(float pRotation) { mRotation = pRotation; }
	@Override public float getRotationCenterX() { return mRotationCenterX; }
	@Override public float getRotationCenterY() { return mRotationCenterY; }
	@Override public void setRotationCenterX(float pRotationCenterX) { mRotationCenterX = pRotationCenterX; }
	@Override public void setRotationCenterY(float pRotationCenterY) { mRotationCenterY = pRotationCenterY; }
	@Override
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY)
	{
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	@Override public boolean isScaled() { return mScaleX != 1 || mScaleY != 1; }
	@Override public float getScaleX() { return mScaleX; }
	@Override public float getScaleY() { return mScaleY; }
	@Override public void setScaleX(float pScaleX) { mScaleX = pScaleX; }
	@Override public void setScaleY(float pScaleY) { mScaleY = pScaleY; }
	@Override public void setScale(float pScale) { setScale(pScale, pScale); }
	@Override
	public void setScale(float pScaleX, float pScaleY)
	{
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}
	@Override public float getScaleCenterX() { return mScaleCenterX; }
	@Override public float getScaleCenterY() { return mScaleCenterY; }
	@Override public void setScaleCenterX(float pScaleCenterX) { mScaleCenterX = pScaleCenterX; }
	@Override public void setScaleCenterY(float pScaleCenterY) { mScaleCenterY = pScaleCenterY; }
	@Override
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY)
	{
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	@Override public float getRed() { return mRed; }
	@Override public float getGreen() { return mGreen; }
	@Override public float getBlue() { return mBlue; }
	@Override public float getAlpha() { return mAlpha; }
	@Override public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
	@Override public void setColor(float pRed, float pGreen, float pBlue) { setColor(pRed, pGreen, pBlue, mAlpha); }
	@Override
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha)
	{
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	@Override public float[] getSceneCenterCoordinates() { return convertLocalToSceneCoordinates(0, 0); }
	/**
	 * Each of these overloads without a reuse array allocates a new two-element array per call,
	 * unlike AndEngine, whose two-argument forms write into one shared static array, so a result
	 * here stays valid after later conversions.
	 */
	@Override public float[] convertLocalToSceneCoordinates(float pX, float pY) { return convertLocalToSceneCoordinates(pX, pY, new float[2]); }
	@Override public float[] convertLocalToSceneCoordinates(float pX, float pY, float[] pReuse) { return transform(getLocalToSceneTransformation(), pX, pY, pReuse); }
	@Override public float[] convertLocalToSceneCoordinates(float[] pCoordinates) { return convertLocalToSceneCoordinates(pCoordinates, new float[2]); }
	@Override public float[] convertLocalToSceneCoordinates(float[] pCoordinates, float[] pReuse) { return convertLocalToSceneCoordinates(pCoordinates[0], pCoordinates[1], pReuse); }
	@Override public float[] convertSceneToLocalCoordinates(float pX, float pY) { return convertSceneToLocalCoordinates(pX, pY, new float[2]); }
	@Override public float[] convertSceneToLocalCoordinates(float pX, float pY, float[] pReuse) { return transform(getSceneToLocalTransformation(), pX, pY, pReuse); }
	@Override public float[] convertSceneToLocalCoordinates(float[] pCoordinates) { return convertSceneToLocalCoordinates(pCoordinates, new float[2]); }
	@Override public float[] convertSceneToLocalCoordinates(float[] pCoordinates, float[] pReuse) { return convertSceneToLocalCoordinates(pCoordinates[0], pCoordinates[1], pReuse); }

	private static float[] transform(Transformation pTransformation, float pX, float pY, float[] pReuse)
	{
		pReuse[0] = pX;
		pReuse[1] = pY;
		pTransformation.transform(pReuse);
		return pReuse;
	}

	/** Scale around the scale centre, then rotation around the rotation centre, then the position, then the parent's. */
	@Override
	public Transformation getLocalToSceneTransformation()
	{
		// A new Transformation is built on every call, unlike AndEngine, which keeps and reuses
		// one per entity, so a caller here may keep or change the result without affecting the
		// entity or later calls.
		final Transformation t = new Transformation()
				.postTranslate(-mScaleCenterX, -mScaleCenterY).postScale(mScaleX, mScaleY).postTranslate(mScaleCenterX, mScaleCenterY)
				.postTranslate(-mRotationCenterX, -mRotationCenterY).postRotate(mRotation).postTranslate(mRotationCenterX, mRotationCenterY)
				.postTranslate(mX, mY);
		return mParent == null ? t : t.postConcat(mParent.getLocalToSceneTransformation());
	}
	/**
	 * The inverse is taken on that freshly built object, so the local-to-scene result a caller
	 * already holds is never inverted in place.
	 */
	@Override public Transformation getSceneToLocalTransformation() { return getLocalToSceneTransformation().invert(); }

	@Override public int getChildCount() { return mChildren.size(); }
	@Override public void onAttached() { }
	@Override public void onDetached() { }
	@Override public void attachChild(IEntity pEntity) { attachChild(pEntity, mChildren.size()); }
	@Override
	public boolean attachChild(IEntity pEntity, int pIndex)
	{
		mChildren.add(pIndex, pEntity);
		pEntity.setParent(this);
		pEntity.onAttached();
		return true;
	}
	@Override public IEntity getChild(int pIndex) { return mChildren.get(pIndex); }
	@Override public IEntity getFirstChild() { return mChildren.isEmpty() ? null : mChildren.get(0); }
	@Override public IEntity getLastChild() { return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1); }
	@Override public int getChildIndex(IEntity pEntity) { return mChildren.indexOf(pEntity); }
	@Override
	public boolean setChildIndex(IEntity pEntity, int pIndex)
	{
		if (!mChildren.remove(pEntity)) return false;
		mChildren.add(pIndex, pEntity);
		return true;
	}
	@Override
	public IEntity findChild(IEntityMatcher pEntityMatcher)
	{
		for (IEntity child : mChildren)
		{
			if (pEntityMatcher.matches(child)) return child;
		}
		return null;
	}
	@Override
	public boolean swapChildren(int pIndexA, int pIndexB)
	{
		Collections.swap(mChildren, pIndexA, pIndexB);
		return true;
	}
	@Override public boolean swapChildren(IEntity pEntityA, IEntity pEntityB) { return swapChildren(getChildIndex(pEntityA), getChildIndex(pEntityB)); }
	@Override public void sortChildren() { sortChildren(ZINDEX_COMPARATOR); }
	@Override public void sortChildren(Comparator<IEntity> pEntityComparator) { Collections.sort(mChildren, pEntityComparator); }
	@Override public boolean detachSelf() { return mParent != null && mParent.detachChild(this); }
	@Override
	public boolean detachChild(IEntity pEntity)
	{
		if (!mChildren.remove(pEntity)) return false;
		pEntity.setParent(null);
		pEntity.onDetached();
		return true;
	}
	@Override
	public IEntity detachChild(IEntityMatcher pEntityMatcher)
	{
		final IEntity child = findChild(pEntityMatcher);
		return child != null && detachChild(child) ? child : null;
	}
	@Override
	public boolean detachChildren(IEntityMatcher pEntityMatcher)
	{
		boolean detached = false;
		for (IEntity child : getChildrenCopy())
		{
			if (pEntityMatcher.matches(child)) detached |= detachChild(child);
		}
		return detached;
	}
	@Override
	public void detachChildren()
	{
		for (IEntity child : getChildrenCopy()) detachChild(child);
	}
	@Override
	public void callOnChildren(IEntityCallable pEntityCallable)
	{
		for (IEntity child : getChildrenCopy()) pEntityCallable.onCallback(child);
	}
	@Override
	public void callOnChildren(IEntityMatcher pEntityMatcher, IEntityCallable pEntityCallable)
	{
		for (IEntity child : getChildrenCopy())
		{
			if (pEntityMatcher.matches(child)) pEntityCallable.onCallback(child);
		}
	}

	@Override public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	@Override public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	@Override public boolean unregisterUpdateHandlers(IUpdateHandler.IUpdateHandlerMatcher pUpdateHandlerMatcher) { return mUpdateHandlers.removeIf(pUpdateHandlerMatcher::matches); }
	@Override public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
	@Override public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	@Override public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) { return mEntityModifiers.remove(pEntityModifier); }
	@Override public boolean unregisterEntityModifiers(IEntityModifier.IEntityModifierMatcher pEntityModifierMatcher) { return mEntityModifiers.removeIf(pEntityModifierMatcher::matches); }
	@Override public void clearEntityModifiers() { mEntityModifiers.clear(); }

	@Override public void setUserData(Object pUserData) { mUserData = pUserData; }
	@Override public Object getUserData() { return mUserData; }

	@Override
	public void onDraw(GL10 pGL, Camera pCamera)
	{
		// A renderer: nothing is drawn.
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		if (!mIgnoreUpdate) onManagedUpdate(pSecondsElapsed);
	}

	/** Modifiers (removed once finished), update handlers, then the children. */
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers))
		{
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) mEntityModifiers.remove(modifier);
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
		{
			handler.onUpdate(pSecondsElapsed);
		}
		if (!mChildrenIgnoreUpdate)
		{
			for (IEntity child : getChildrenCopy()) child.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset()
	{
		mVisible = true;
		setInitialPosition();
		setRotation(0);
		setScale(1);
		setColor(1, 1, 1, 1);
		for (IEntityModifier modifier : mEntityModifiers) modifier.reset();
		for (IUpdateHandler handler : mUpdateHandlers) handler.reset();
		for (IEntity child : mChildren) child.reset();
	}

	private ArrayList<IEntity> getChildrenCopy()
	{
		return new ArrayList<IEntity>(mChildren);
	}
}
