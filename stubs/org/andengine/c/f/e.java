// Stand-in for the 2D engine's sprite: an area shape the size of its texture region. Draws nothing.
package org.andengine.c.f;

public class e extends org.andengine.c.e.a {

	public e(float x, float y, org.andengine.opengl.c.c.d region, org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, region.b(), region.getHeight());
	}
}
