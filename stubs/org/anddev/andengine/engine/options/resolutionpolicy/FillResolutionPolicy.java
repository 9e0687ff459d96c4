/* Stand-in for AndEngine (GLES1), written from this project's calls: the camera's area stretched over the whole view. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy
{
	@Override
	public float[] toCameraFraction(float pViewX, float pViewY, int pViewWidth, int pViewHeight)
	{
		return new float[] { pViewX / pViewWidth, pViewY / pViewHeight };
	}
}
