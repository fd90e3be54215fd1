// Stand-in for the 2D engine's point particle emitter: particles start at one point.
package org.andengine.c.b.a;

public class d {

	private final float x;
	private final float y;

	public d(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float[] getSpawnPoint() {
		return new float[] {x, y};
	}
}
