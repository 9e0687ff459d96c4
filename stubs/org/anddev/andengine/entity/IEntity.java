/* Stand-in for AndEngine (GLES1), written from this project's calls: an entity of the scene graph. */
package org.anddev.andengine.entity;

import java.util.Comparator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.util.Transformation;

/**
 * Declares what a scene-graph entity offers, with no code of its own: visibility and update flags,
 * z-order, parent, position, rotation and scale with their centres, colour and alpha, conversion
 * between local and scene coordinates, children, update handlers, entity modifiers, user data,
 * drawing and the per-frame update.
 */
public interface IEntity
{
	public interface IEntityMatcher
	{
		public boolean matches(IEntity pEntity);
	}

	public interface IEntityCallable
	{
		public void onCallback(IEntity pEntity);
	}

	public boolean isVisible();
	public void setVisible(boolean pVisible);
	public boolean isIgnoreUpdate();
	public void setIgnoreUpdate(boolean pIgnoreUpdate);
	public boolean isChildrenVisible();
	public void setChildrenVisible(boolean pChildrenVisible);
	public boolean isChildrenIgnoreUpdate();
	public void setChildrenIgnoreUpdate(boolean pChildrenIgnoreUpdate);
	public int getZIndex();
	public void setZIndex(int pZIndex);
	public boolean hasParent();
	public IEntity getParent();
	public void setParent(IEntity pEntity);
	public float getX();
	public float getY();
	public float getInitialX();
	public float getInitialY();
	public void setInitialPosition();
	public void setPosition(IEntity pOtherEntity);
	public void setPosition(float pX, float pY);
	public boolean isRotated();
	public float getRotation();
	public void setRotation(float pRotation);
	public float getRotationCenterX();
	public float getRotationCenterY();
	public void setRotationCenterX(float pRotationCenterX);
	public void setRotationCenterY(float pRotationCenterY);
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY);
	public boolean isScaled();
	public float getScaleX();
	public float getScaleY();
	public void setScaleX(float pScaleX);
	public void setScaleY(float pScaleY);
	public void setScale(float pScale);
	public void setScale(float pScaleX, float pScaleY);
	public float getScaleCenterX();
	public float getScaleCenterY();
	public void setScaleCenterX(float pScaleCenterX);
	public void setScaleCenterY(float pScaleCenterY);
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY);
	public float getRed();
	public float getGreen();
	public float getBlue();
	public float getAlpha();
	public void setAlpha(float pAlpha);
	public void setColor(float pRed, float pGreen, float pBlue);
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha);
	public float[] getSceneCenterCoordinates();
	public float[] convertLocalToSceneCoordinates(float pX, float pY);
	public float[] convertLocalToSceneCoordinates(float pX, float pY, float[] pReuse);
	public float[] convertLocalToSceneCoordinates(float[] pCoordinates);
	public float[] convertLocalToSceneCoordinates(float[] pCoordinates, float[] pReuse);
	public float[] convertSceneToLocalCoordinates(float pX, float pY);
	public float[] convertSceneToLocalCoordinates(float pX, float pY, float[] pReuse);
	public float[] convertSceneToLocalCoordinates(float[] pCoordinates);
	public float[] convertSceneToLocalCoordinates(float[] pCoordinates, float[] pReuse);
	public Transformation getLocalToSceneTransformation();
	public Transformation getSceneToLocalTransformation();
	public int getChildCount();
	public void onAttached();
	public void onDetached();
	public void attachChild(IEntity pEntity);
	public boolean attachChild(IEntity pEntity, int pIndex);
	public IEntity getChild(int pIndex);
	public IEntity getFirstChild();
	public IEntity getLastChild();
	public int getChildIndex(IEntity pEntity);
	public boolean setChildIndex(IEntity pEntity, int pIndex);
	public IEntity findChild(IEntityMatcher pEntityMatcher);
	public boolean swapChildren(int pIndexA, int pIndexB);
	public boolean swapChildren(IEntity pEntityA, IEntity pEntityB);
	public void sortChildren();
	public void sortChildren(Comparator<IEntity> pEntityComparator);
	public boolean detachSelf();
	public boolean detachChild(IEntity pEntity);
	public IEntity detachChild(IEntityMatcher pEntityMatcher);
	public boolean detachChildren(IEntityMatcher pEntityMatcher);
	public void detachChildren();
	public void callOnChildren(IEntityCallable pEntityCallable);
	public void callOnChildren(IEntityMatcher pEntityMatcher, IEntityCallable pEntityCallable);
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
	public boolean unregisterUpdateHandlers(IUpdateHandler.IUpdateHandlerMatcher pUpdateHandlerMatcher);
	public void clearUpdateHandlers();
	public void registerEntityModifier(IEntityModifier pEntityModifier);
	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier);
	public boolean unregisterEntityModifiers(IEntityModifier.IEntityModifierMatcher pEntityModifierMatcher);
	public void clearEntityModifiers();
	public void setUserData(Object pUserData);
	public Object getUserData();
	public void onDraw(GL10 pGL, Camera pCamera);
	public void onUpdate(float pSecondsElapsed);
	public void reset();
}
