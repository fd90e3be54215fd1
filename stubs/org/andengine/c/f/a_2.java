// Stand-in for the 2D engine's tiled (animated) sprite: a sprite showing one tile of its region.
package org.andengine.c.f;

public class a_2 extends e {

	private int tile;

	public a_2(float x, float y, org.andengine.opengl.c.c.e region, org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, region, vertexBufferManager);
	}

	/** Sets the tile shown. */
	public void a(int tile) {
		this.tile = tile;
	}

	/** The tile shown. */
	public int l() {
		return tile;
	}
}
