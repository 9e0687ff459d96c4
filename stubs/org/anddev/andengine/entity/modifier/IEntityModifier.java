/* Stand-in for AndEngine (GLES1), written from this project's calls: a modifier of an entity. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity>
{
	public interface IEntityModifierMatcher
	{
		public boolean matches(IEntityModifier pEntityModifier);
	}
}
