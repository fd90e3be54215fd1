// Stand-in for the 2D engine's scene: the root entity of a screen. It runs its update handlers,
// holds the touch areas and a child scene, and passes touches on. Draws nothing.
package org.andengine.c.d;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.andengine.input.a.a_2;

public class e extends org.andengine.c.a_2 {

	private final List<org.andengine.b.b.d> updateHandlers = new ArrayList<org.andengine.b.b.d>();
	private final List<d> touchAreas = new ArrayList<d>();
	private final SparseArray<d> boundAreas = new SparseArray<d>();
	private boolean bindAreasOnDown;
	private c touchListener;
	private org.andengine.c.d.a.a background;
	private boolean backgroundEnabled = true;
	private e parentScene;
	private e childScene;
	private boolean childModalUpdate;
	private boolean childModalTouch;

	public e() {
	}

	/** Registers an update handler. */
	public void a(org.andengine.b.b.d handler) {
		updateHandlers.add(handler);
	}

	/** Registers a touch area. */
	public void a(d area) {
		touchAreas.add(area);
	}

	/** Binds each touch sequence to the area that took its down event. */
	public void m() {
		bindAreasOnDown = true;
	}

	/** Sets the scene touch listener. */
	public void a(c listener) {
		touchListener = listener;
	}

	/** Sets the background. */
	public void a(org.andengine.c.d.a.a background) {
		this.background = background;
	}

	public org.andengine.c.d.a.a getBackground() {
		return backgroundEnabled ? background : null;
	}

	protected void setBackgroundEnabled(boolean enabled) {
		backgroundEnabled = enabled;
	}

	/** Detaches a child and tells it so. */
	public void c(org.andengine.c.a_2 child) {
		detachChild(child);
		child.h();
	}

	/** Sets the child scene. */
	public void a(e child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		child.parentScene = this;
		childScene = child;
		childModalUpdate = modalUpdate;
		childModalTouch = modalTouch;
	}

	/** Clears this scene from its parent scene. */
	public void b() {
		if (parentScene != null) {
			parentScene.childScene = null;
			parentScene = null;
		}
	}

	/** Is shown as a child scene. */
	public boolean d_() {
		return parentScene != null;
	}

	@Override
	protected void a(float secondsElapsed) {
		if (childScene == null || !childModalUpdate) {
			for (org.andengine.b.b.d handler : new ArrayList<org.andengine.b.b.d>(updateHandlers)) {
				handler.onUpdate(secondsElapsed);
			}
			super.a(secondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(secondsElapsed);
		}
	}

	/** Passes a touch to the child scene, the touch areas, then the touch listener. */
	public boolean onTouch(a_2 event) {
		if (childScene != null && (childScene.onTouch(event) || childModalTouch)) {
			return true;
		}
		d bound = boundAreas.get(event.getPointerId());
		if (bound != null) {
			if (!event.f() && !event.g()) {
				boundAreas.remove(event.getPointerId());
			}
			return bound.a(event);
		}
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			d area = touchAreas.get(i);
			if (area.contains(event.getX(), event.getY()) && area.a(event)) {
				if (bindAreasOnDown && event.f()) {
					boundAreas.put(event.getPointerId(), area);
				}
				return true;
			}
		}
		return touchListener != null && touchListener.a(event);
	}
}
