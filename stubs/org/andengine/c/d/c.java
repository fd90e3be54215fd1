// Stand-in for the 2D engine's scene touch listener: gets touches no touch area consumed.
package org.andengine.c.d;

public interface c {

	boolean a(org.andengine.input.a.a_2 event);
}
