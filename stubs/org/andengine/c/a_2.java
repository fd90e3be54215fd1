// Stand-in for the 2D engine's entity: position, rotation, scale, colour, z-index, children and
// modifiers. It keeps the state the game reads and runs its update code; it draws nothing.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 implements c_2, org.andengine.b.b.d {

	private float x;
	private float y;
	private float rotation;
	private float rotationCenterX;
	private float rotationCenterY;
	private float scaleX = 1;
	private float scaleY = 1;
	private float scaleCenterX;
	private float scaleCenterY;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private float alpha = 1;
	private int zIndex;
	private a_2 parent;
	private final List<a_2> children = new ArrayList<a_2>();
	private final List<org.andengine.c.a.a> modifiers = new ArrayList<org.andengine.c.a.a>();

	public a_2() {
		this(0, 0);
	}

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float u() {
		return x;
	}

	public float v() {
		return y;
	}

	public void d(float x) {
		this.x = x;
	}

	public void e(float y) {
		this.y = y;
	}

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getRotation() {
		return rotation;
	}

	public void b(float rotation) {
		this.rotation = rotation;
	}

	public void b(float centerX, float centerY) {
		rotationCenterX = centerX;
		rotationCenterY = centerY;
	}

	public void d(float centerX, float centerY) {
		scaleCenterX = centerX;
		scaleCenterY = centerY;
	}

	public void f(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public float h_() {
		return scaleX;
	}

	public float e_() {
		return scaleY;
	}

	public void a(org.andengine.d.d.a color) {
		a(color.getRed(), color.getGreen(), color.getBlue());
	}

	public void a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public float[] getColor() {
		return new float[] {red, green, blue, alpha};
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void e(int zIndex) {
		this.zIndex = zIndex;
	}

	public List<a_2> getChildren() {
		return children;
	}

	public void b(a_2 child) {
		child.parent = this;
		children.add(child);
	}

	public boolean detachChild(a_2 child) {
		return children.remove(child);
	}

	/** Sorts the children by z-index; equal indices keep their order. */
	public void z() {
		Collections.sort(children, (first, second) -> Integer.compare(first.zIndex, second.zIndex));
	}

	/** Called once the entity is detached from its scene. */
	public void h() {
		parent = null;
	}

	/** Registers an entity modifier; one already registered is not added twice. */
	public void a(org.andengine.c.a.a modifier) {
		if (!modifiers.contains(modifier)) {
			modifiers.add(modifier);
		}
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		for (org.andengine.c.a.a modifier : new ArrayList<org.andengine.c.a.a>(modifiers)) {
			if (modifier.onUpdate(secondsElapsed, this)) {
				modifiers.remove(modifier);
			}
		}
		a(secondsElapsed);
	}

	@Override
	public void reset() {
		modifiers.clear();
	}

	/** The entity's own update: here, its children's updates in order. */
	protected void a(float secondsElapsed) {
		for (a_2 child : new ArrayList<a_2>(children)) {
			child.onUpdate(secondsElapsed);
		}
	}

	/** Maps a local point to scene coordinates: scale, then rotation, then position, then parents. */
	public float[] a(float[] local) {
		float px = scaleCenterX + (local[0] - scaleCenterX) * scaleX;
		float py = scaleCenterY + (local[1] - scaleCenterY) * scaleY;
		double angle = Math.toRadians(rotation);
		float dx = px - rotationCenterX;
		float dy = py - rotationCenterY;
		float[] scene = {
				x + rotationCenterX + (float) (dx * Math.cos(angle) - dy * Math.sin(angle)),
				y + rotationCenterY + (float) (dx * Math.sin(angle) + dy * Math.cos(angle))};
		return parent == null ? scene : parent.a(scene);
	}

	/** Applies this entity's offset to the GL state. */
	public void a(org.andengine.opengl.util.e glState) {
		glState.translate(x, y);
	}

	public void a(org.andengine.opengl.util.e glState, org.andengine.b.a.a_2 camera) {
		glState.f();
		a(glState);
		a_(glState, camera);
		glState.g();
	}

	/** Draws this entity and its children. */
	protected void a_(org.andengine.opengl.util.e glState, org.andengine.b.a.a_2 camera) {
		for (a_2 child : new ArrayList<a_2>(children)) {
			child.a(glState, camera);
		}
	}
}
