// Stand-in for the 2D engine's acceleration data, read from an accelerometer event.
package org.andengine.input.sensor.a;

public class a {

	private final float x;
	private final float y;

	public a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** x. */
	public float a() {
		return x;
	}

	/** y. */
	public float b() {
		return y;
	}
}
