/* Stand-in for AndEngine (GLES1), written from this project's calls: something updated once a frame. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler
{
	public interface IUpdateHandlerMatcher
	{
		public boolean matches(IUpdateHandler pUpdateHandler);
	}

	public void onUpdate(float pSecondsElapsed);
	public void reset();
}
