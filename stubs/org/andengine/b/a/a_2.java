// Stand-in for the 2D engine's camera. The game world is 480 wide; the height is given.
package org.andengine.b.a;

public final class a_2 {

	private final float height;

	public a_2(float height) {
		this.height = height;
	}

	/** Width. */
	public float e() {
		return 480;
	}

	/** Height. */
	public float f() {
		return height;
	}
}
