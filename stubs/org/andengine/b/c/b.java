// Stand-in for the 2D engine's engine options.
package org.andengine.b.c;

public class b {

	private final org.andengine.b.a.a_2 camera;
	private final c touchOptions = new c();
	private final d audioOptions = new d();

	public b(e orientation, Object resolutionPolicy, org.andengine.b.a.a_2 camera) {
		this.camera = camera;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return camera;
	}

	/** Touch options. */
	public c c() {
		return touchOptions;
	}

	/** Audio options. */
	public d d() {
		return audioOptions;
	}
}
