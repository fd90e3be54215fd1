// Stand-in for the 2D engine's particle modifier: runs on spawn and on every particle update.
package org.andengine.c.b.c;

public interface c extends org.andengine.c.b.b.b {

	void b(org.andengine.c.b.a_2 particle);
}
