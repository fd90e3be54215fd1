// Stand-in for the 2D engine's physics connector: makes a shape follow its body.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsConnector {

	protected final org.andengine.c.e.a mShape;
	protected final Body mBody;
	protected final boolean mUpdatePosition;
	protected final boolean mUpdateRotation;
	protected final float mPixelToMeterRatio = 32;

	public PhysicsConnector(org.andengine.c.e.a shape, Body body, boolean updatePosition, boolean updateRotation) {
		mShape = shape;
		mBody = body;
		mUpdatePosition = updatePosition;
		mUpdateRotation = updateRotation;
	}

	/** Puts the shape's centre on the body and gives it the body's rotation in degrees. */
	public void onUpdate(float secondsElapsed) {
		if (mUpdatePosition) {
			Vector2 position = mBody.getPosition();
			mShape.a(position.x * mPixelToMeterRatio - mShape.c() / 2, position.y * mPixelToMeterRatio - mShape.y() / 2);
		}
		if (mUpdateRotation) {
			mShape.b(org.andengine.d.g.a.a(mBody.getAngle()));
		}
	}
}
