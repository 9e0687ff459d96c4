/* Stand-in for AndEngine (GLES1), written from this project's calls: runs its modifiers one after the other;
 * time left over when one finishes goes to the next. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier
{
	private final IEntityModifier[] mModifiers;
	private int mCurrent = 0;

	public SequenceEntityModifier(IEntityModifier... pModifiers)
	{
		super(sumDurations(pModifiers));
		mModifiers = pModifiers;
	}

	private static float sumDurations(IEntityModifier[] pModifiers)
	{
		float duration = 0;
		for (IEntityModifier modifier : pModifiers) duration += modifier.getDuration();
		return duration;
	}

	@Override
	public void reset()
	{
		super.reset();
		mCurrent = 0;
		for (IEntityModifier modifier : mModifiers) modifier.reset();
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem)
	{
		float used = 0;
		while (!mFinished)
		{
			final IEntityModifier modifier = mModifiers[mCurrent];
			used += modifier.onUpdate(pSecondsElapsed - used, pItem);
			if (!modifier.isFinished()) break;
			mFinished = ++mCurrent == mModifiers.length;
		}
		return used;
	}
}
