// Stand-in for the 2D engine's touch area.
package org.andengine.c.d;

public interface d {

	/** Returns true when the touch is consumed. */
	boolean a(org.andengine.input.a.a_2 event);

	boolean contains(float sceneX, float sceneY);
}
