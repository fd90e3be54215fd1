// Stand-in for the 2D engine's ratio resolution policy: the view is scaled onto the camera.
package org.andengine.b.c.a;

public class d {
}
