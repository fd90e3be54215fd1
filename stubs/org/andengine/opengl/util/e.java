// Stand-in for the 2D engine's GL state. There is no OpenGL: it keeps only a stack of offsets.
package org.andengine.opengl.util;

import java.util.ArrayDeque;

public final class e {

	private final ArrayDeque<float[]> stack = new ArrayDeque<float[]>();
	private float[] offset = {0, 0};

	/** Pushes the current offset. */
	public void f() {
		stack.push(offset.clone());
	}

	/** Pops the offset pushed last. */
	public void g() {
		offset = stack.pop();
	}

	public void translate(float x, float y) {
		offset[0] += x;
		offset[1] += y;
	}
}
