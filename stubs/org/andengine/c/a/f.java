// Stand-in for the 2D engine's move-by-y modifier: moves the entity by dy over the duration,
// through its a(x, y).
package org.andengine.c.a;

public class f extends a {

	private final float dx;
	private final float dy;
	private float done;

	public f(float duration, float dy) {
		this(duration, 0, dy);
	}

	f(float duration, float dx, float dy) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	public void a() {
		super.a();
		done = 0;
	}

	@Override
	protected void apply(float percentage, org.andengine.c.c_2 item) {
		float step = percentage - done;
		done = percentage;
		item.a(item.u() + dx * step, item.v() + dy * step);
	}
}
