// Stand-in for the 2D engine's ease function: the share of a modifier's span done at a time.
package org.andengine.d.h.a;

public interface b {

	float a(float secondsElapsed, float duration);
}
