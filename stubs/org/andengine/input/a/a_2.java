// Stand-in for the 2D engine's touch event, in scene coordinates.
package org.andengine.input.a;

import android.view.MotionEvent;

public final class a_2 {

	private final int action;
	private final int pointerId;
	private final float x;
	private final float y;

	public a_2(int action, int pointerId, float x, float y) {
		this.action = action;
		this.pointerId = pointerId;
		this.x = x;
		this.y = y;
	}

	/** Is a down action. */
	public boolean f() {
		return action == MotionEvent.ACTION_DOWN;
	}

	/** Is a move action. */
	public boolean g() {
		return action == MotionEvent.ACTION_MOVE;
	}

	public int getPointerId() {
		return pointerId;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
