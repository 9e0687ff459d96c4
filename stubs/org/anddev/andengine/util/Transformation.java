/* Stand-in for AndEngine (GLES1), written from this project's calls: a 2D affine transformation, x' = a x + c y + tx, y' = b x + d y + ty. */
package org.anddev.andengine.util;

public class Transformation
{
	private float a = 1, b = 0, c = 0, d = 1, tx = 0, ty = 0;

	public Transformation postTranslate(float pX, float pY)
	{
		return postConcat(1, 0, 0, 1, pX, pY);
	}

	public Transformation postScale(float pScaleX, float pScaleY)
	{
		return postConcat(pScaleX, 0, 0, pScaleY, 0, 0);
	}

	public Transformation postRotate(float pDegrees)
	{
		final float cos = (float) Math.cos(Math.toRadians(pDegrees));
		final float sin = (float) Math.sin(Math.toRadians(pDegrees));
		return postConcat(cos, sin, -sin, cos, 0, 0);
	}

	/** Applies pTransformation after this one. */
	public Transformation postConcat(Transformation pTransformation)
	{
		final Transformation t = pTransformation;
		return postConcat(t.a, t.b, t.c, t.d, t.tx, t.ty);
	}

	private Transformation postConcat(float pA, float pB, float pC, float pD, float pTX, float pTY)
	{
		final float na = pA * a + pC * b, nb = pB * a + pD * b;
		final float nc = pA * c + pC * d, nd = pB * c + pD * d;
		final float ntx = pA * tx + pC * ty + pTX, nty = pB * tx + pD * ty + pTY;
		a = na; b = nb; c = nc; d = nd; tx = ntx; ty = nty;
		return this;
	}

	public Transformation invert()
	{
		final float det = a * d - b * c;
		final float na = d / det, nb = -b / det, nc = -c / det, nd = a / det;
		final float ntx = (c * ty - d * tx) / det, nty = (b * tx - a * ty) / det;
		a = na; b = nb; c = nc; d = nd; tx = ntx; ty = nty;
		return this;
	}

	public void transform(float[] pVertices)
	{
		// Only the first x, y pair is transformed; AndEngine's version goes through every pair in
		// the array.
		final float x = pVertices[0], y = pVertices[1];
		pVertices[0] = a * x + c * y + tx;
		pVertices[1] = b * x + d * y + ty;
	}
}
