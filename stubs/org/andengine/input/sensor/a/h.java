// Stand-in for the 2D engine's acceleration listener.
package org.andengine.input.sensor.a;

public interface h {

	void a(a accelerationData);
}
