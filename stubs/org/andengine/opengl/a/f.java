// Stand-in for the 2D engine's font manager: keeps the fonts loaded. There is no OpenGL.
package org.andengine.opengl.a;

import java.util.LinkedHashSet;
import java.util.Set;

public final class f {

	private final Set<a_2> loaded = new LinkedHashSet<a_2>();

	/** Loads a font. */
	public void a(a_2 font) {
		loaded.add(font);
	}

	public boolean isLoaded(a_2 font) {
		return loaded.contains(font);
	}
}
