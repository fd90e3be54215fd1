// Stand-in for the 2D engine's loop modifier: restarts its modifier each time it finishes, forever.
package org.andengine.c.a;

public class e extends a {

	private final a modifier;

	public e(a modifier) {
		super(0);
		this.modifier = modifier;
	}

	@Override
	protected void a(float secondsElapsed, Object item) {
		modifier.a(secondsElapsed, item);
		if (modifier.isFinished()) {
			modifier.a();
		}
	}
}
