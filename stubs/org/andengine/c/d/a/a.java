// Stand-in for the 2D engine's scene background: a grey level. Draws nothing.
package org.andengine.c.d.a;

public class a {

	private final byte grey;

	public a(byte grey) {
		this.grey = grey;
	}

	public byte getGrey() {
		return grey;
	}
}
