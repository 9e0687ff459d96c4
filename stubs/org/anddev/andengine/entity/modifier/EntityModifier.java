/* Stand-in for AndEngine (GLES1), written from this project's calls: the base of the entity modifiers. It tells
 * its listeners when it starts (on its first update) and when it finishes; by default it runs for its
 * duration and sets a value through onSetValue at each update. */
package org.anddev.andengine.entity.modifier;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier
{
	private final float mDuration;
	private final ArrayList<IModifierListener<IEntity>> mModifierListeners = new ArrayList<IModifierListener<IEntity>>();
	private float mSecondsElapsed = 0;
	private boolean mStarted = false;
	protected boolean mFinished = false;

	public EntityModifier(float pDuration)
	{
		mDuration = pDuration;
	}

	@Override public float getDuration() { return mDuration; }
	@Override public boolean isFinished() { return mFinished; }
	@Override public void addModifierListener(IModifierListener<IEntity> pModifierListener) { mModifierListeners.add(pModifierListener); }

	@Override
	public void reset()
	{
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public final float onUpdate(float pSecondsElapsed, IEntity pItem)
	{
		if (mFinished) return 0;
		if (!mStarted)
		{
			mStarted = true;
			for (IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mModifierListeners))
			{
				listener.onModifierStarted(this, pItem);
			}
		}
		final float used = onManagedUpdate(pSecondsElapsed, pItem);
		if (mFinished)
		{
			for (IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mModifierListeners))
			{
				listener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem)
	{
		final float remaining = mDuration - mSecondsElapsed;
		mFinished = pSecondsElapsed >= remaining;
		mSecondsElapsed = mFinished ? mDuration : mSecondsElapsed + pSecondsElapsed;
		onSetValue(pItem, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
		return mFinished ? remaining : pSecondsElapsed;
	}

	/** pPercentageDone runs from 0 to 1 over the duration. */
	protected void onSetValue(IEntity pItem, float pPercentageDone)
	{
	}

	protected static float between(float pFrom, float pTo, float pPercentageDone)
	{
		return pFrom + (pTo - pFrom) * pPercentageDone;
	}
}
