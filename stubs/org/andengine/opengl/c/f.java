// Stand-in for the 2D engine's texture options (filtering). There is no OpenGL: they only name it.
package org.andengine.opengl.c;

public final class f {

	/** Bilinear filtering. */
	public static final f f = new f();
	/** Nearest-pixel filtering. */
	public static final f b = new f();
}
