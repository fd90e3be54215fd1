// Stand-in for the 2D engine's pool of Vector2 objects.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

/**
 * Hands out the vector recycled last, or a new one when the pool is empty.
 */
public final class Vector2Pool {

	private static final ArrayDeque<Vector2> POOL = new ArrayDeque<Vector2>();

	public static synchronized Vector2 obtain(float x, float y) {
		Vector2 vector = POOL.poll();
		return vector == null ? new Vector2(x, y) : vector.set(x, y);
	}

	public static synchronized void recycle(Vector2 vector) {
		POOL.push(vector);
	}
}
