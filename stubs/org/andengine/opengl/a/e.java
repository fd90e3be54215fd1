// Stand-in for the 2D engine's font type: measures text.
package org.andengine.opengl.a;

public interface e {

	float measure(CharSequence text);

	float getLineHeight();
}
