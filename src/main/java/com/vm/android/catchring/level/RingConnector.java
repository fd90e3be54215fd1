/*
 * Places the ring sprite from its Box2D body on each step. It subtracts the anchor center, so the
 * body tracks the anchor midpoint rather than the sprite origin.
 */
package com.vm.android.catchring.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.extension.physics.box2d.PhysicsConnector;

final class RingConnector extends PhysicsConnector{
    final Ring ring;

    RingConnector(Ring ring, org.andengine.c.e.a ringSprite, Body ringBody) {
        super(ringSprite, ringBody, true, true);
        this.ring = ring;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        final org.andengine.c.e.b shape = this.mShape;
        final Body body = this.mBody;

        if(mUpdatePosition) {
            final Vector2 position = body.getPosition();
            final float pixelToMeterRatio = mPixelToMeterRatio;
            // For example, a body at (5, 10) m with a ratio of 32 gives (160, 320) px, so the
            // sprite goes to (124.5, 284).
            shape.a(position.x * pixelToMeterRatio - Ring.anchorCenter[0], position.y * pixelToMeterRatio - Ring.anchorCenter[1]);
        }

        if(mUpdateRotation) {
            shape.b(org.andengine.d.g.a.a(body.getAngle()));
        }
    }
}
