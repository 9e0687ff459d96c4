/* Stand-in for AndEngine (GLES1), written from this project's calls: a text that can be changed later. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Text
{
	public ChangeableText(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign, int pCharactersMaximum)
	{
		super(pX, pY, pFont, pText, pHorizontalAlign);
	}

	public void setText(String pText)
	{
		updateText(pText);
	}
}
