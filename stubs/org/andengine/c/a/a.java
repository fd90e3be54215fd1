// Stand-in for the 2D engine's entity modifier. This base one fades the entity out over its span
// (alpha 1 - ease); the subclasses move the entity, run modifiers in sequence or loop one.
package org.andengine.c.a;

public class a {

	private static final org.andengine.d.h.a.b LINEAR = (elapsed, duration) -> Math.min(1, elapsed / duration);

	private final org.andengine.d.h.a.b ease;
	protected final float duration;
	private float elapsed;
	private boolean finished;
	private boolean removeWhenFinished;

	public a(org.andengine.d.h.a.b ease) {
		this(4, ease);
	}

	protected a(float duration) {
		this(duration, LINEAR);
	}

	private a(float duration, org.andengine.d.h.a.b ease) {
		this.duration = duration;
		this.ease = ease;
	}

	/** Restarts the modifier. */
	public void a() {
		elapsed = 0;
		finished = false;
	}

	/** Lets the entity drop this modifier once it is finished. */
	public void f() {
		removeWhenFinished = true;
	}

	public boolean isFinished() {
		return finished;
	}

	/** Runs one update on the entity; true when the entity should drop the modifier. */
	public final boolean onUpdate(float secondsElapsed, org.andengine.c.c_2 item) {
		if (!finished) {
			a(secondsElapsed, item);
		}
		return finished && removeWhenFinished;
	}

	/** Steps the modifier by the seconds given. */
	protected void a(float secondsElapsed, Object item) {
		elapsed = Math.min(duration, elapsed + secondsElapsed);
		apply(ease.a(elapsed, duration), (org.andengine.c.c_2) item);
		finished = elapsed >= duration;
	}

	protected void apply(float percentage, org.andengine.c.c_2 item) {
		item.setAlpha(1 - percentage);
	}

	protected final void finish() {
		finished = true;
	}
}
