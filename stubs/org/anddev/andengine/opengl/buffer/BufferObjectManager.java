/* Stand-in for AndEngine (GLES1), written from this project's calls: frees buffer objects no longer drawn. */
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager
{
	private static final BufferObjectManager sActiveInstance = new BufferObjectManager();

	public static BufferObjectManager getActiveInstance()
	{
		return sActiveInstance;
	}

	public void unloadBufferObject(BufferObject pBufferObject)
	{
		pBufferObject.mLoaded = false;
	}
}
