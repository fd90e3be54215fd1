// Stand-in for the 2D engine's particle initializer: runs on each particle as it spawns.
package org.andengine.c.b.b;

public interface b {

	void a(org.andengine.c.b.a_2 particle);
}
