// Stand-in for the 2D engine's touch options.
package org.andengine.b.c;

public final class c {

	private boolean multiTouch;

	/** Turns multi-touch on: every pointer's touches reach the scene, not only the first's. */
	public c b() {
		multiTouch = true;
		return this;
	}

	public boolean isMultiTouch() {
		return multiTouch;
	}
}
