// Stand-in for the 2D engine's particle: an entity that moves by its velocity and acceleration
// and expires after its lifetime. Draws nothing.
package org.andengine.c.b;

public class a_2 extends org.andengine.c.a_2 {

	/** Velocity and acceleration in pixels per second. */
	public static final class Motion {
		private float velocityX;
		private float velocityY;
		private float accelerationY;

		/** Velocity y. */
		public float a() {
			return velocityY;
		}

		/** Sets velocity x. */
		public void a(float velocity) {
			velocityX = velocity;
		}

		/** Sets velocity y. */
		public void b(float velocity) {
			velocityY = velocity;
		}

		/** Sets acceleration y. */
		public void c(float acceleration) {
			accelerationY = acceleration;
		}
	}

	private final Motion motion = new Motion();
	private float lifetime = Float.MAX_VALUE;
	private float age;

	public a_2(float x, float y) {
		super(x, y);
	}

	/** Sets the lifetime in seconds. */
	public void a(float lifetime) {
		this.lifetime = lifetime;
	}

	public float getLifetime() {
		return lifetime;
	}

	public float getAge() {
		return age;
	}

	/** Its motion. */
	public Motion c() {
		return motion;
	}

	public boolean isExpired() {
		return age >= lifetime;
	}

	void step(float secondsElapsed) {
		age += secondsElapsed;
		motion.velocityY += motion.accelerationY * secondsElapsed;
		a(u() + motion.velocityX * secondsElapsed, v() + motion.velocityY * secondsElapsed);
	}
}
