// Stand-in for the 2D engine's update handler: something run on every update of a scene.
package org.andengine.b.b;

public interface d {

	void onUpdate(float secondsElapsed);

	void reset();
}
