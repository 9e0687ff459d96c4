/* Stand-in for AndEngine (GLES1), written from this project's calls: the fonts loaded for the renderer. */
package org.anddev.andengine.opengl.font;

import java.util.HashSet;

public class FontManager
{
	private final HashSet<Font> mFontsLoaded = new HashSet<Font>();

	public void loadFont(Font pFont)
	{
		mFontsLoaded.add(pFont);
	}
}
