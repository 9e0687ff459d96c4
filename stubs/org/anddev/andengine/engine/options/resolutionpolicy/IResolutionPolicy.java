/* Stand-in for AndEngine (GLES1), written from this project's calls: how the camera's area is laid over the view. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy
{
	/** Converts a view point to the fraction (0 to 1) of the camera's width and height it falls on. */
	public float[] toCameraFraction(float pViewX, float pViewY, int pViewWidth, int pViewHeight);
}
