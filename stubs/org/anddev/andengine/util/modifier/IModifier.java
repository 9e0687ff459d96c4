/* Stand-in for AndEngine (GLES1), written from this project's calls: a change over time applied to an item. */
package org.anddev.andengine.util.modifier;

public interface IModifier<T>
{
	public interface IModifierListener<T>
	{
		public void onModifierStarted(IModifier<T> pModifier, T pItem);
		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}

	public float getDuration();
	public boolean isFinished();
	public void reset();
	/** Moves the modifier on and returns the seconds it used (less than given once it finishes). */
	public float onUpdate(float pSecondsElapsed, T pItem);
	public void addModifierListener(IModifierListener<T> pModifierListener);
}
