// Stand-in for the 2D engine's font made from a typeface, at the engine's default size of 32.
package org.andengine.opengl.a;

public class g extends a_2 {

	public g(f fontManager, org.andengine.opengl.c.a.a.a_2 atlas, android.graphics.Typeface typeface, int color) {
		super(fontManager, atlas, typeface, 32, color);
	}
}
