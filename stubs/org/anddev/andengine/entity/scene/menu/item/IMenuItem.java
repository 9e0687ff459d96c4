/* Stand-in for AndEngine (GLES1), written from this project's calls: an item of a menu scene. */
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.shape.IShape;

public interface IMenuItem extends IShape
{
	public int getID();
}
