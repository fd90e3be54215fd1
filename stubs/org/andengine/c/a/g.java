// Stand-in for the 2D engine's move-by-x modifier: moves the entity by dx over the duration,
// through its a(x, y).
package org.andengine.c.a;

public class g extends f {

	public g(float duration, float dx) {
		super(duration, dx, 0);
	}
}
