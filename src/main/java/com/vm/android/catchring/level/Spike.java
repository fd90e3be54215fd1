/*
 * A spike sprite of a given SpikeType, anchored at a base point, with a static Box2D body built
 * from three fixtures: a circle at the base, a solid trapezoid, and a narrower sensor quad. The
 * position and rotation overrides keep the body and the meter-based bounds in step with the
 * sprite. The spike also counts the big and small rings added to or removed from it, and is
 * complete when both counts equal their goals. h() destroys the body, so the position and rotation
 * setters must not be called after it.
 */
package com.vm.android.catchring.level;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.vm.android.catchring.LevelScene;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public final class Spike extends org.andengine.c.f.e {

    /**
     * Pixels per Box2D meter; every physics value here is a pixel value divided by this.
     */
    private static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

    private SpikeType type;
    private SpikeCounterHud hud;
    private PhysicsWorld world;
    private Body body;
    private PointF origin;
    private int bigRings = 0;
    private int smallRings = 0;
    private int bigRingGoal = 0;
    private int smallRingGoal = 0;
    private RectF bounds;
    private PointF boundsOffset;

    public Spike(SpikeType type, PointF basePoint, float scale, LevelScene scene) {
        // The top-left corner is the base point minus the type size, so the base point sits at the
        // sprite's far corner.
        super(basePoint.x - type.getSize().x, basePoint.y - type.getSize().y,
                scene.getTextures().getSpikeTexture(type), scene.getVertexBufferManager());
        this.type = type;
        origin = basePoint;
        world = scene.getPhysicsWorld();
        e(7);
        d(type.getSize().x, type.getSize().y);
        f(scale * 0.9f);
        b(type.getSize().x, type.getSize().y);
        // Starts as a square of side 2r around the base point, trimmed 20% from each side (a width
        // of 100 becomes 60), then converted to meters.
        bounds = computeBounds();
        bounds.inset(bounds.width() * 0.2f, bounds.height() * 0.2f);
        bounds = new RectF(bounds.left / PIXEL_TO_METER_RATIO_DEFAULT, bounds.top / PIXEL_TO_METER_RATIO_DEFAULT,
                bounds.right / PIXEL_TO_METER_RATIO_DEFAULT, bounds.bottom / PIXEL_TO_METER_RATIO_DEFAULT);
        // Meter offset from u(), v() to the bounds corner; a(pX, pY) adds it to the new position
        // to move the bounds.
        boundsOffset = new PointF(bounds.left - u() / PIXEL_TO_METER_RATIO_DEFAULT, bounds.top - v() / PIXEL_TO_METER_RATIO_DEFAULT);
        org.andengine.c.f.e spikeTop = new org.andengine.c.f.e(type.getOffset().x, type.getOffset().y,
                scene.getTextures().getSpikeTextureAlt(type), scene.getVertexBufferManager());
        spikeTop.e(-7);
        b(spikeTop);
        float radius = computeRadius();
        BodyDef def = new BodyDef();
        // A base point of (320, 640) puts the body at (10, 20) meters.
        def.type = BodyDef.BodyType.StaticBody;
        def.position.x = basePoint.x / PIXEL_TO_METER_RATIO_DEFAULT;
        def.position.y = basePoint.y / PIXEL_TO_METER_RATIO_DEFAULT;
        body = world.createBody(def);
        // Lets code that holds the body get back to this Spike.
        body.setUserData(this);
        FixtureDef fixtureDef = fixtureDef();
        CircleShape shape = new CircleShape();
        shape.setPosition(new Vector2(0, 0));
        shape.setRadius(radius / PIXEL_TO_METER_RATIO_DEFAULT);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        // The fixture keeps its own copy of the shape, so the shape's native memory is freed right
        // after createFixture.
        shape.dispose();
        Vector2[] shapeVertices = shapeVertices();
        fixtureDef = fixtureDef();
        // Box2D lets two fixtures touch only if each one's mask shares a bit with the other's
        // category, so this solid part meets only category bit 1.
        fixtureDef.filter.categoryBits = 4;
        fixtureDef.filter.maskBits = 1;
        PolygonShape shapePoly = new PolygonShape();
        shapePoly.set(shapeVertices);
        fixtureDef.shape = shapePoly;
        body.createFixture(fixtureDef);
        shapePoly.dispose();
        // sensor
        shapeVertices = shapeVertices();
        // The sensor uses the same quad with every x set to ±h_()/32, and its first two vertices
        // moved by coreLift.
        float coreFraction = h_() / PIXEL_TO_METER_RATIO_DEFAULT;
        shapeVertices[0].x = -coreFraction;
        shapeVertices[1].x = coreFraction;
        shapeVertices[2].x = coreFraction;
        shapeVertices[3].x = -coreFraction;
        // Capped at 20 pixels, which is 0.625 m.
        float coreLift = Math.min(20 * e_(), 20) / PIXEL_TO_METER_RATIO_DEFAULT;
        shapeVertices[0].y += coreLift;
        shapeVertices[1].y += coreLift;
        // Only logs; the fixture is still created when h_() is not positive.
        if (shapeVertices[0].x >= shapeVertices[1].x) {
            Log.e("CatchRing", "Spike: wrong core top");
        }
        fixtureDef = fixtureDef();
        fixtureDef.isSensor = true;
        // Category 6 is bits 2 and 4, and mask 3 is bits 1 and 2. Being a sensor, it reports
        // overlaps but does not push bodies.
        fixtureDef.filter.categoryBits = 6;
        fixtureDef.filter.maskBits = 3;
        shapePoly = new PolygonShape();
        shapePoly.set(shapeVertices);
        fixtureDef.shape = shapePoly;
        body.createFixture(fixtureDef);
        shapePoly.dispose();
    }

    private static FixtureDef fixtureDef() {
        // Density 0, elasticity 0, friction 0.5.
        return PhysicsFactory.createFixtureDef(0, 0, 0.5f);
    }

    /**
     * A quad in body-local meters. Vertices 0 and 1 sit at y = bottom with half-width h_() × type
     * scale, and vertices 2 and 3 sit at y = -0.9r with half-width h_() × type spacing. For Narrow
     * these half-widths are h_() and 7 × h_().
     */
    private Vector2[] shapeVertices() {
        float rr = computeRadius();
        float extent = y() - 2 * rr;
        float base = -rr * 0.9f;
        float bottom = (base - extent + 6 * e_()) / PIXEL_TO_METER_RATIO_DEFAULT;
        float base2 = base / PIXEL_TO_METER_RATIO_DEFAULT;
        return new Vector2[]{new Vector2(-h_() * type.getScale() / PIXEL_TO_METER_RATIO_DEFAULT, bottom),
            new Vector2(h_() * type.getScale() / PIXEL_TO_METER_RATIO_DEFAULT, bottom),
            new Vector2(h_() * type.getSpacing() / PIXEL_TO_METER_RATIO_DEFAULT, base2),
            new Vector2(-h_() * type.getSpacing() / PIXEL_TO_METER_RATIO_DEFAULT, base2)
        };
    }

    private float computeRadius() {
        return type.getSize().x * h_();
    }

    public void setHud(SpikeCounterHud hud) {
        this.hud = hud;
    }

    @Override
    public void a(final float pX, final float pY) {
        super.a(pX, pY);
        // Adds the type size back, mirroring the constructor, so the body follows the base point.
        // Example: pX 298 for WideLong gives 320 px, which is 10 m.
        body.setTransform((type.getSize().x + pX) / PIXEL_TO_METER_RATIO_DEFAULT, (type.getSize().y + pY) / PIXEL_TO_METER_RATIO_DEFAULT, 0);
        // offsetTo keeps the width and height and only moves the corner.
        this.bounds.offsetTo(boundsOffset.x + pX / PIXEL_TO_METER_RATIO_DEFAULT, boundsOffset.y + pY / PIXEL_TO_METER_RATIO_DEFAULT);
    }

    public void setBigRingGoal(int goal) {
        this.bigRingGoal = goal;
    }

    public void setCurvePath(int amplitude) {
        // The second values of the three steps (-amplitude, 2 × amplitude, -amplitude) sum to
        // zero. Amplitude 30 gives sx = 2.
        float sx = amplitude / 15f;
        a(new org.andengine.c.a.e(
                new org.andengine.c.a.h(
                new org.andengine.c.a.f(sx, -amplitude), new org.andengine.c.a.f(sx * 2, amplitude * 2), new org.andengine.c.a.f(sx, -amplitude))));
    }

    public void setZigzagPath(int amplitude) {

        // Same pattern as the curve path, with sx = amplitude / 8; amplitude 40 gives sx = 5.
        float sx = amplitude / 8f;
        int count = 2;

        org.andengine.c.a.h spikeHorizontalPath = new org.andengine.c.a.h(
                new org.andengine.c.a.g(sx, -amplitude), new org.andengine.c.a.g(sx * count, amplitude * count), new org.andengine.c.a.g(sx, -amplitude));
        this.a(new org.andengine.c.a.e(spikeHorizontalPath));
    }

    @Override
    public void b(float rot) {
        super.b(rot);
        // Keeps the body's position and changes only its angle.
        body.setTransform(body.getPosition().x, body.getPosition().y, org.andengine.d.g.a.b(rot));
    }

    public void setSmallRingGoal(int goal) {
        this.smallRingGoal = goal;
    }

    public RectF computeBounds() {
        // Pixel rectangle around the constructor's base point; it does not follow later a(pX, pY)
        // moves, unlike getBounds.
        float r = computeRadius();
        float x = origin.x - r;
        float y = origin.y - r;
        float xx = origin.x + r;
        float yy = origin.y + r;
        return new RectF(x, y, xx, yy);
    }

    public RectF getBounds() {
        return bounds;
    }

    public boolean isComplete() {
        // Exact match only: extra rings make it incomplete, and a goal of 0 is met by 0 rings.
        return (bigRings == bigRingGoal && smallRings == smallRingGoal);
    }

    @Override
    public void h() {
        super.h();
        world.destroyBody(body);
        body = null;
        world = null;
    }

    /**
     * @return the bigRings
     */
    public int getBigRings() {
        return bigRings;
    }

    /**
     * @return the smallRings
     */
    public int getSmallRings() {
        return smallRings;
    }

    /**
     * @return the bigRingGoal
     */
    public int getBigRingGoal() {
        return bigRingGoal;
    }

    /**
     * @return the smallRingGoal
     */
    public int getSmallRingGoal() {
        return smallRingGoal;
    }

    /**
     * @return hud
     */
    public SpikeCounterHud getHud() {
        return hud;
    }

    public void resetRings() {
        this.bigRings = 0;
        this.smallRings = 0;
    }

    public void addRing(boolean big) {
        if (big) {
            this.bigRings++;
        } else {
            this.smallRings++;
        }
    }

    /**
     * Counts are not clamped, so more removals than adds make them negative.
     */
    public void removeRing(boolean big) {
        if (big) {
            this.bigRings--;
        } else {
            this.smallRings--;
        }
    }
}
