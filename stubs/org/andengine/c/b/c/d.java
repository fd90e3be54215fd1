// Stand-in for the 2D engine's fade-out modifier: a particle fades as it ages.
package org.andengine.c.b.c;

public class d implements c {

	@Override
	public void a(org.andengine.c.b.a_2 particle) {
		particle.setAlpha(1);
	}

	@Override
	public void b(org.andengine.c.b.a_2 particle) {
		particle.setAlpha(Math.max(0, 1 - particle.getAge() / particle.getLifetime()));
	}
}
