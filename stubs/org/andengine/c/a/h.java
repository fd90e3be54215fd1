// Stand-in for the 2D engine's sequence modifier: runs its modifiers one after another.
package org.andengine.c.a;

public class h extends a {

	private final a[] modifiers;
	private int current;

	public h(a... modifiers) {
		super(0);
		this.modifiers = modifiers;
	}

	@Override
	public void a() {
		super.a();
		current = 0;
		for (a modifier : modifiers) {
			modifier.a();
		}
	}

	@Override
	protected void a(float secondsElapsed, Object item) {
		a modifier = modifiers[current];
		modifier.a(secondsElapsed, item);
		if (modifier.isFinished() && ++current == modifiers.length) {
			finish();
		}
	}
}
