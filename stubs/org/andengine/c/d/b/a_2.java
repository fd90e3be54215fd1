// Stand-in for the 2D engine's menu scene: a scene shown over another, on its camera.
package org.andengine.c.d.b;

public class a_2 extends org.andengine.c.d.e {

	public a_2(org.andengine.b.a.a_2 camera) {
	}

	/** Turns the menu's own background off, so the scene below shows through. */
	public void i() {
		setBackgroundEnabled(false);
	}
}
