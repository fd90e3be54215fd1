// Stand-in for the 2D engine's particle system: while spawning, makes a particle on every update
// at its emitter, runs initializers and modifiers, and drops particles past their lifetime.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class c_2 extends org.andengine.c.a_2 {

	private final org.andengine.c.b.a.d emitter;
	private final List<org.andengine.c.b.b.b> initializers = new ArrayList<org.andengine.c.b.b.b>();
	private final List<org.andengine.c.b.c.c> modifiers = new ArrayList<org.andengine.c.b.c.c>();
	private final List<a_2> particles = new ArrayList<a_2>();
	private boolean spawning = true;

	public c_2(org.andengine.c.b.a.d emitter, org.andengine.opengl.c.c.d region, org.andengine.opengl.d.e vertexBufferManager) {
		this.emitter = emitter;
	}

	/** Turns spawning on or off. */
	public void a(boolean spawning) {
		this.spawning = spawning;
	}

	public void a(org.andengine.c.b.b.b initializer) {
		initializers.add(initializer);
	}

	public void a(org.andengine.c.b.c.c modifier) {
		modifiers.add(modifier);
	}

	@Override
	protected void a(float secondsElapsed) {
		super.a(secondsElapsed);
		if (spawning) {
			float[] point = emitter.getSpawnPoint();
			a_2 particle = new a_2(point[0], point[1]);
			for (org.andengine.c.b.b.b initializer : initializers) {
				initializer.a(particle);
			}
			for (org.andengine.c.b.c.c modifier : modifiers) {
				modifier.a(particle);
			}
			particles.add(particle);
		}
		for (Iterator<a_2> it = particles.iterator(); it.hasNext();) {
			a_2 particle = it.next();
			particle.step(secondsElapsed);
			if (particle.isExpired()) {
				it.remove();
			} else {
				for (org.andengine.c.b.c.c modifier : modifiers) {
					modifier.b(particle);
				}
			}
		}
	}
}
