// Stand-in for the 2D engine's rectangle shape. Draws nothing.
package org.andengine.c.c;

public class b extends org.andengine.c.e.a {

	public b(float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, width, height);
	}

	/** Makes the rectangle a dimming cover: black at half alpha. */
	public void i_() {
		a(0, 0, 0);
		setAlpha(0.5f);
	}
}
