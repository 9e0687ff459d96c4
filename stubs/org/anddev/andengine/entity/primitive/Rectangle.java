/* Stand-in for AndEngine (GLES1), written from this project's calls: a plain coloured rectangle. */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.RectangularShape;

public class Rectangle extends RectangularShape
{
	public Rectangle(float pX, float pY, float pWidth, float pHeight)
	{
		super(pX, pY, pWidth, pHeight);
	}
}
