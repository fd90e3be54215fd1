// Stand-in for the 2D engine's font: measures text with a Paint. Draws nothing.
package org.andengine.opengl.a;

import android.graphics.Paint;

public class a_2 implements e {

	private final Paint paint = new Paint();

	public a_2(f fontManager, org.andengine.opengl.c.a.a.a_2 atlas, android.graphics.Typeface typeface, float size, int color) {
		paint.setTypeface(typeface);
		paint.setTextSize(size);
		paint.setColor(color);
	}

	public int getColor() {
		return paint.getColor();
	}

	@Override
	public float measure(CharSequence text) {
		return paint.measureText(text, 0, text.length());
	}

	@Override
	public float getLineHeight() {
		return paint.getFontSpacing();
	}
}
