/*
 * Converts a path into a Region of its inside. Region.setPath needs a clip, so the path's bounds,
 * rounded outward to whole pixels, serve as a clip that cuts nothing off.
 */
package com.lanbedex.core.draw;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

public class DrawHelper
{
	/**
	 * The region covering the inside of the path.
	 */
	public static Region getRegionFromPath(Path path)
	{
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		Region region = new Region();
		region.setPath(path, new Region((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
				(int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
		return region;
	}
}
