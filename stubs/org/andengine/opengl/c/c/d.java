// Stand-in for the 2D engine's texture region: a place in an atlas with the drawable's size.
package org.andengine.opengl.c.c;

public class d {

	private final float x;
	private final float y;
	protected final float width;
	protected final float height;

	public d(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/** Width. */
	public float b() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
