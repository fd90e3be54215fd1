// Stand-in for the 2D engine's shape: an entity with a size and a blend function. Draws nothing.
package org.andengine.c.e;

public abstract class b extends org.andengine.c.a_2 {

	protected float width;
	protected float height;
	private int blendSource;
	private int blendDestination;

	protected b(float x, float y, float width, float height) {
		super(x, y);
		this.width = width;
		this.height = height;
	}

	/** Width. */
	public float c() {
		return width;
	}

	/** Height. */
	public float y() {
		return height;
	}

	/** Scaled width. */
	public float f_() {
		return width * h_();
	}

	/** Scaled height. */
	public float g_() {
		return height * e_();
	}

	public void a(int source, int destination) {
		blendSource = source;
		blendDestination = destination;
	}

	/** The centre in scene coordinates. */
	public float[] d() {
		return a(new float[] {width / 2, height / 2});
	}
}
