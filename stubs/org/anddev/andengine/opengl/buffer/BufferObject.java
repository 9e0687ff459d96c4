/* Stand-in for AndEngine (GLES1), written from this project's calls: vertex or texture data held for the renderer. */
package org.anddev.andengine.opengl.buffer;

public class BufferObject
{
	boolean mLoaded = true;

	public boolean isLoaded()
	{
		return mLoaded;
	}
}
