// Stand-in for the 2D engine's area shape: a shape that can be a touch area. Draws nothing.
package org.andengine.c.e;

public abstract class a extends b implements org.andengine.c.d.d {

	protected a(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	/** Not consumed unless a subclass says so. */
	@Override
	public boolean a(org.andengine.input.a.a_2 event) {
		return false;
	}

	@Override
	public boolean contains(float sceneX, float sceneY) {
		float[] first = a(new float[] {0, 0});
		float[] last = a(new float[] {width, height});
		return sceneX >= Math.min(first[0], last[0]) && sceneX <= Math.max(first[0], last[0])
				&& sceneY >= Math.min(first[1], last[1]) && sceneY <= Math.max(first[1], last[1]);
	}
}
