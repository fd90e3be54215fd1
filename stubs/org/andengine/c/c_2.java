// Stand-in for the 2D engine's entity type (the interface modifiers receive). Draws nothing.
package org.andengine.c;

public interface c_2 {

	float u();

	float v();

	void a(float x, float y);

	void setAlpha(float alpha);
}
