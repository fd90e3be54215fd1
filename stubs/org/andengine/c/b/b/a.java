// Stand-in for the 2D engine's rotation initializer: each particle starts at a random angle.
package org.andengine.c.b.b;

public class a implements b {

	@Override
	public void a(org.andengine.c.b.a_2 particle) {
		particle.b(org.andengine.d.g.a.a(0f, 360f));
	}
}
