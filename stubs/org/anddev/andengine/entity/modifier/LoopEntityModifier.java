/* Stand-in for AndEngine (GLES1), written from this project's calls: repeats its modifier for ever. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Repeats the wrapped modifier without end, resetting it whenever it finishes within a frame; its
 * infinite duration keeps it unfinished.
 */
public class LoopEntityModifier extends EntityModifier
{
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier)
	{
		super(Float.POSITIVE_INFINITY);
		mModifier = pModifier;
	}

	@Override
	public void reset()
	{
		super.reset();
		mModifier.reset();
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem)
	{
		float used = 0;
		do
		{
			used += mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (mModifier.isFinished()) mModifier.reset();
		} while (used < pSecondsElapsed && mModifier.getDuration() > 0);
		return pSecondsElapsed;
	}
}
