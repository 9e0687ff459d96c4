/* Stand-in for AndEngine (GLES1), written from this project's calls: runs its modifiers together until the longest finishes. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Updates all its modifiers each frame and finishes once every one has, reporting the most time
 * any of them used.
 */
public class ParallelEntityModifier extends EntityModifier
{
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers)
	{
		super(longestDuration(pModifiers));
		mModifiers = pModifiers;
	}

	private static float longestDuration(IEntityModifier[] pModifiers)
	{
		float duration = 0;
		for (IEntityModifier modifier : pModifiers) duration = Math.max(duration, modifier.getDuration());
		return duration;
	}

	@Override
	public void reset()
	{
		super.reset();
		for (IEntityModifier modifier : mModifiers) modifier.reset();
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem)
	{
		float used = 0;
		mFinished = true;
		for (IEntityModifier modifier : mModifiers)
		{
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			mFinished &= modifier.isFinished();
		}
		return used;
	}
}
