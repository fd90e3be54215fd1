// Stand-in for the 2D engine's text: a shape sized by its font. Draws nothing.
package org.andengine.c.g;

public class b_2 extends org.andengine.c.e.b {

	private final org.andengine.opengl.a.e font;
	private CharSequence text;

	public b_2(float x, float y, org.andengine.opengl.a.e font, CharSequence text, int maxCharacters,
			org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, 0, 0);
		this.font = font;
		a(text);
	}

	public b_2(float x, org.andengine.opengl.a.e font, CharSequence text, org.andengine.opengl.d.e vertexBufferManager) {
		this(x, 0, font, text, text.length(), vertexBufferManager);
	}

	/** Sets the text and resizes to it. */
	public void a(CharSequence text) {
		this.text = text;
		width = font.measure(text);
		height = font.getLineHeight();
	}

	public CharSequence getText() {
		return text;
	}

	/** Height. */
	public float q() {
		return height;
	}
}
