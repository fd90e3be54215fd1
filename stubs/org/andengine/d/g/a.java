// Stand-in for the 2D engine's math utilities.
package org.andengine.d.g;

import java.util.Random;

public final class a {

	private static final Random RANDOM = new Random();

	/** A random int from min to max, both included. */
	public static int a(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}

	/** A random float from min to max. */
	public static float a(float min, float max) {
		return min + RANDOM.nextFloat() * (max - min);
	}

	/** Radians to degrees. */
	public static float a(float radians) {
		return (float) Math.toDegrees(radians);
	}

	/** Degrees to radians. */
	public static float b(float degrees) {
		return (float) Math.toRadians(degrees);
	}
}
