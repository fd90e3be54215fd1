// Stand-in for the 2D engine's texture manager: keeps the atlases loaded. There is no OpenGL.
package org.andengine.opengl.c;

import java.util.LinkedHashSet;
import java.util.Set;

public final class e {

	private final Set<Object> loaded = new LinkedHashSet<Object>();

	/** Loads an atlas. */
	public void a(org.andengine.opengl.c.a.a.a_2 atlas) {
		loaded.add(atlas);
	}

	public boolean isLoaded(org.andengine.opengl.c.a.a.a_2 atlas) {
		return loaded.contains(atlas);
	}
}
