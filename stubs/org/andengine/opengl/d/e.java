// Stand-in for the 2D engine's vertex buffer object manager. There is no OpenGL: it is opaque.
package org.andengine.opengl.d;

public final class e {
}
