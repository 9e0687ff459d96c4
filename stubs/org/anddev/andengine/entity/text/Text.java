/* Stand-in for AndEngine (GLES1), written from this project's calls: a line of text, as large as the font measures it
 * (the alignment only matters for several lines, which this project does not show). */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends RectangularShape
{
	private final Font mFont;
	private String mText;

	public Text(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign)
	{
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
		mFont = pFont;
		mText = pText;
	}

	public String getText()
	{
		return mText;
	}

	protected void updateText(String pText)
	{
		mText = pText;
		setSize(mFont.getStringWidth(pText), mFont.getLineHeight());
	}
}
