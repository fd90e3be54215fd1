// Stand-in for the 2D engine's texture options (filtering). There is no OpenGL: they are kept only.
package org.andengine.opengl.c;

public final class f {

	/** Bilinear filtering. */
	public static final f f = new f(true);
	/** Nearest-pixel filtering. */
	public static final f b = new f(false);

	private final boolean smooth;

	private f(boolean smooth) {
		this.smooth = smooth;
	}

	public boolean isSmooth() {
		return smooth;
	}
}
