// Stand-in for the 2D engine's bitmap texture atlas: keeps the regions placed in it. There is no
// OpenGL, so its size and options are not kept.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {

	private final org.andengine.opengl.c.e textureManager;
	private final List<org.andengine.opengl.c.c.d> regions = new ArrayList<org.andengine.opengl.c.c.d>();

	public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
		this.textureManager = textureManager;
	}

	void add(org.andengine.opengl.c.c.d region) {
		regions.add(region);
	}

	public List<org.andengine.opengl.c.c.d> getRegions() {
		return regions;
	}

	/** Loads this atlas into its texture manager. */
	public void j() {
		textureManager.a(this);
	}
}
