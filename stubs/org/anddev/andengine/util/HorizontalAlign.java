/* Stand-in for AndEngine (GLES1), written from this project's calls: text alignment. */
package org.anddev.andengine.util;

public enum HorizontalAlign
{
	LEFT, CENTER, RIGHT
}
