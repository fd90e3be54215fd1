/*
 * A particle emitter over a spike's ground that applies Box2D impulses to every body whose user
 * data is a Ring. gust(power) raises the gust toward 250, calls a(true), and starts a front at the
 * origin's y. Each frame the gust decays by 40 per second, a(false) is called once it is at most
 * 10, and the front moves by gust × dt pixels. Each ring gets a vertical push that is strongest at
 * the centre line, a sideways push that depends on its height, and a fade by distance from the
 * front and from the edges. WindParticleInitializer reads gust and rangeHeight directly.
 */
package com.vm.android.catchring.level;

import android.graphics.PointF;
import android.graphics.RectF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.vm.android.catchring.LevelScene;

import java.util.Iterator;

import org.andengine.c.b.c_2;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public final class WindGust extends c_2 implements org.andengine.b.b.d {

    private static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

    private PointF origin;
    private PhysicsWorld world;
    private float centerX, bottomY;
    /**
     * Current strength, from 0 to 250.
     */
    float gust = 0.0f;
    /**
     * In meters
     */
    private float halfWidth;
    /**
     * Pixels from the ground top down to the origin: height - (bottom - origin.y) = origin.y -
     * top. A top of 200 and an origin.y of 600 give 400.
     */
    float rangeHeight;
    /**
     * Front y in pixels; -1 means there is no front.
     */
    private float frontY = -1;
    /**
     * Gust front Y in meters
     */
    private float frontYMeters;
    /**
     * Distance from the gust front over which the push fades out, in meters
     */
    private static final float depthFalloff = 100 / PIXEL_TO_METER_RATIO_DEFAULT;
    private float pushStrength;
    /**
     * In meters
     */
    private static final float edgeFalloff = 100 / PIXEL_TO_METER_RATIO_DEFAULT;
    /**
     * Empty until setBlockers is called. Rects are compared with body centres, so they must be in
     * meters.
     */
    private RectF[] blockers = new RectF[0];
    private float minX, maxX;
    /**
     * Per-ring working values, overwritten for each ring on each frame.
     */
    private float topY, halfHeight, depthScale, strengthScale,
            heightRatio, bottomRatio, distanceX;
    /**
     * Reused for every ring; Vector2.scl changes it in place and returns it.
     */
    private Vector2 impulse = new Vector2();
    private Body body;
    private Ring ring;
    private Vector2 bodyCenter;
    private boolean hasLeftSpace, hasRightSpace;

    public WindGust(PointF origin, RectF groundBounds, LevelScene scene) {
        super(new org.andengine.c.b.a.d(origin.x -
                scene.getTextures().getBackgroundTexture().b() * 0.5f,
                origin.y), scene.getTextures().getBackgroundTexture(), scene.getVertexBufferManager());
        this.origin = origin;
        this.rangeHeight = groundBounds.height() - (groundBounds.bottom - origin.y);
        world = scene.getPhysicsWorld();
        centerX = origin.x / PIXEL_TO_METER_RATIO_DEFAULT;
        topY = groundBounds.top / PIXEL_TO_METER_RATIO_DEFAULT;
        bottomY = groundBounds.bottom / PIXEL_TO_METER_RATIO_DEFAULT;
        halfHeight = groundBounds.height() / 2 / PIXEL_TO_METER_RATIO_DEFAULT;
        float left = origin.x - groundBounds.left;
        float leftDistance = left / PIXEL_TO_METER_RATIO_DEFAULT;
        // More than 100 pixels between the origin and that side of the ground counts as space.
        hasLeftSpace = left > 100;
        float right = groundBounds.right - origin.x;
        float rightDistance = right / PIXEL_TO_METER_RATIO_DEFAULT;
        hasRightSpace = right > 100;
        // Half of the wider side, in meters. Sides of 10 m and 5 m give 5 m, and the active span
        // is then centreX ± (5 + 3.125) m.
        halfWidth = Math.max(leftDistance, rightDistance) / 2;
        minX = centerX - halfWidth - edgeFalloff;
        maxX = centerX + halfWidth + edgeFalloff;
        e(30);
        a(new org.andengine.c.b.b.c());
        a(new org.andengine.c.b.b.a());
        a(new org.andengine.c.b.c.d());
        a(new WindParticleInitializer(this));
        a(false);
    }

    @Override
    protected void a(float dt) {
        super.a(dt);
        if (gust > 0) {
            // Never goes below 0. A gust of 30 with dt 0.5 drops to 10.
            gust -= Math.min(40 * dt, gust);
        }
        if (gust <= 10) {
            a(false);
        }
        if (gust <= 0) {
            frontY = -1;
        } else {
            // A front at 0 or below stops moving; the depth check then fails and every ring gets
            // full depth strength.
            if (frontY > 0) {
                frontY -= gust * dt;
            }
            // A gust of 160 gives 0.3 × 160 / 32 = 1.5.
            pushStrength = 0.3f * gust / PIXEL_TO_METER_RATIO_DEFAULT;
            frontYMeters = frontY / PIXEL_TO_METER_RATIO_DEFAULT;
            for (Iterator<Body> iter = world.getBodies(); iter.hasNext();) {
                body = iter.next();
                if (body.getUserData() != null && body.getUserData() instanceof Ring) {
                    ring = (Ring) body.getUserData();
                    bodyCenter = body.getWorldCenter();
                    if (frontYMeters > 0 && bodyCenter.y < frontYMeters) {
                        // Rings past the front fade with the square of the remaining fraction over
                        // 3.125 m. At 1.5625 m the fraction is 0.5 and the scale 0.25; from 3.125
                        // m on the ring is skipped.
                        depthScale = 1 - ((frontYMeters - bodyCenter.y) / depthFalloff);
                        if (depthScale <= 0) {
                            continue;
                        }
                        depthScale *= depthScale;
                    } else {
                        depthScale = 1;
                    }
                    if (bodyCenter.x > minX && bodyCenter.x < maxX) {
                        distanceX = Math.abs(bodyCenter.x - centerX);
                        if (distanceX <= halfWidth) {
                            strengthScale = 1;
                            // distanceX now holds closeness: 1 on the centre line and 0 at
                            // halfWidth. The vertical push scales with its cube, so closeness 0.5
                            // gives 0.125 × pushStrength.
                            distanceX = 1 - (distanceX / halfWidth);
                            impulse.y = -pushStrength * (distanceX * distanceX * distanceX);
                            if (distanceX < 20) {
                                boolean blocked = false;
                                for (RectF blocker : blockers) {
                                    if (bodyCenter.y < blocker.bottom && bodyCenter.x > blocker.left && bodyCenter.x < blocker.right) {
                                        blocked = true;
                                        break;
                                    }
                                }
                                if (blocked) {
                                    // A ring under a blocker keeps only 20% of the vertical push.
                                    impulse.y *= 0.2f;
                                }
                            }
                        } else {
                            // In the falloff band the horizontal push fades linearly from 1 to 0
                            // and there is no vertical push.
                            strengthScale = 1 - ((distanceX - halfWidth) / edgeFalloff);
                            impulse.y = 0;
                        }
                        // 0 at the ground top and 1 at mid-height. Above the middle the sideways
                        // push scales with (1 - ratio)³ and points in +x, flipped when left of
                        // centre with space there or right of centre without it.
                        heightRatio = (bodyCenter.y - topY) / halfHeight;
                        if (heightRatio < 1) {
                            impulse.x = pushStrength * (1 - heightRatio)
                                    * (1 - heightRatio) * (1 - heightRatio);
                            if ((bodyCenter.x < centerX && hasLeftSpace)
                                    || (bodyCenter.x > centerX && !hasRightSpace)) {
                                impulse.x = -impulse.x;
                            }
                        } else {
                            // Within a quarter of the height from the bottom, a half-strength push
                            // points toward the centre. A ring below bottomY gives a negative
                            // ratio and so a push stronger than that half strength.
                            bottomRatio = (bottomY - bodyCenter.y) / halfHeight;
                            if (bottomRatio < 0.5f) {
                                impulse.x = pushStrength * 0.5f * (1 - bottomRatio)
                                        * (1 - bottomRatio) * (1 - bottomRatio);
                                if (bodyCenter.x > centerX) {
                                    impulse.x = -impulse.x;
                                }
                            } else {
                                impulse.x = 0;
                            }
                        }
                        // strengthScale affects only x; depthScale then scales both parts.
                        impulse.x *= strengthScale;
                        impulse = impulse.scl(depthScale);
                        body.applyLinearImpulse(impulse, body.getWorldCenter(), true);
                        // Calls push with the impulse length only on a ring for which isMoving()
                        // is false.
                        if (!ring.isMoving()) {
                            ring.push(impulse.len());
                        }
                    }
                }
            }
        }

    }

    public void setBlockers(RectF[] blockers) {
        this.blockers = blockers;
    }

    public void gust(float power) {
        // A new front starts only when there is none and the gust is spent; a gust added to a live
        // one keeps the current front.
        if (frontY < 0 && gust <= 0) {
            frontY = origin.y;
        }
        // Climbs toward a cap of 250 and slows near it. With power 0.1, gust 0 becomes 15 and gust
        // 200 becomes 203.
        gust = Math.min(150 * power * (250 - gust) / 250 + gust, 250);
        a(true);
    }

    @Override
    public void h() {
        super.h();
        world = null;
        blockers = null;
        origin = null;
    }
}
