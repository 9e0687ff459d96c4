/* Stand-in for AndEngine (GLES1), written from this project's calls: the view the engine shows its scene in.
 * Nothing is drawn; its touches go to the engine. */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View
{
	public RenderSurfaceView(Context pContext, AttributeSet pAttrs)
	{
		super(pContext, pAttrs);
	}

	public void setRenderer(Engine pEngine)
	{
		setOnTouchListener(pEngine);
	}
}
