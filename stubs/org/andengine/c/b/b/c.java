// Stand-in for the 2D engine's scale initializer: each particle starts at a random scale.
package org.andengine.c.b.b;

public class c implements b {

	@Override
	public void a(org.andengine.c.b.a_2 particle) {
		particle.f(org.andengine.d.g.a.a(0.5f, 1f));
	}
}
