// Stand-in for the 2D engine's tiled texture region: its size is that of one tile.
package org.andengine.opengl.c.c;

public class e extends d {

	private final int columns;
	private final int rows;

	public e(float x, float y, float width, float height, int columns, int rows) {
		super(x, y, width, height);
		this.columns = columns;
		this.rows = rows;
	}

	@Override
	public float b() {
		return width / columns;
	}

	@Override
	public float getHeight() {
		return height / rows;
	}
}
