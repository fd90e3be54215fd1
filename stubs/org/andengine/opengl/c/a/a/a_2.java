// Stand-in for the 2D engine's bitmap texture atlas. There is no OpenGL, so it keeps neither its
// size, its options nor pixels: loading it only tells its texture manager.
package org.andengine.opengl.c.a.a;

public final class a_2 {

	private final org.andengine.opengl.c.e textureManager;

	public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
		this.textureManager = textureManager;
	}

	/** Loads this atlas into its texture manager. */
	public void j() {
		textureManager.a(this);
	}
}
