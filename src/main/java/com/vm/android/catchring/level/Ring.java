/*
 * A ring sprite with its own dynamic Box2D body, spawned at a random point on the arena platform.
 * The body carries two anchor circles, a box between them, a sensor strip and a central circle
 * whose radius follows the ring's extension. Each timed step moves extension within 0..1 using a
 * velocity that decays toward zero and reflects at both ends. push sets that velocity, and bounce
 * starts a return that pushes cannot interrupt. Spike contacts from onHit and onMiss go to the
 * RingListener.
 */
package com.vm.android.catchring.level;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import com.vm.android.catchring.LevelScene;
import com.vm.android.catchring.TextureLoader;

import org.andengine.c.f.a_2;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public final class Ring extends a_2 {

    private static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

    private static final PointF leftAnchor = new PointF(6f, 36f);
    private static final PointF rightAnchor = new PointF(65f, 36f);
    /**
     * The anchors sit 59 texture pixels apart, so anchorCenter is (35.5, 36) and the local anchor
     * offsets are -29.5 and +29.5.
     */
    private static final float anchorSpan = (rightAnchor.x - leftAnchor.x);
    static final float[] anchorCenter = {
            leftAnchor.x + (rightAnchor.x - leftAnchor.x) / 2,
            36f
    };

    private static final float[] leftLocal = {-anchorSpan / 2, 0};
    private static final float[] rightLocal = {anchorSpan / 2, 0};

    private boolean big = true;
    private PhysicsWorld world;
    private float extension = 0f;
    private float velocity = 0f;
    private Body body;
    private PhysicsConnector connector;
    private RingListener listener;
    private Fixture bodyFixture;
    private boolean returning = false;
    private boolean touched = false;
    private boolean scored = false;
    private a_2 ringSprite;

    public Ring(LevelScene levelScene, boolean big) {
        super(0f, 0f, levelScene.getTextures().getRingTexture(), levelScene.getVertexBufferManager());
        this.big = big;
        this.world = levelScene.getPhysicsWorld();

        // A small ring is half size, so the final factor is 0.33 instead of 0.66.
        float scale = (big ? 1f : 0.5f);
        scale *= 0.66f;

        b(anchorCenter[0], anchorCenter[1]);
        d(anchorCenter[0], anchorCenter[1]);
        f(scale);
        g_();
        // The spawn point is random over the platform, x from 80 to 390 and y from 628 to 630,
        // before the f_() and 36 px offsets are subtracted.
        float centerX = ArenaWalls.platform.left + (float)Math.random() * ArenaWalls.platform.width() - f_() * .5f;
        float centerY = ArenaWalls.platform.top + (float)Math.random() * ArenaWalls.platform.height() - 36f;

        d(centerX);
        e(centerY);

        final TextureLoader textures = levelScene.getTextures();
        final org.andengine.opengl.d.e bufferManager = levelScene.getVertexBufferManager();
        ringSprite = new a_2(0f, 29f, textures.getSquirtTexture(), bufferManager);
        b(ringSprite);
        e(-5);
        ringSprite.e(10);
        a(PowerButton.colors[org.andengine.d.g.a.a(0, 2)]);

        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.DynamicBody;
        // The body starts at the sprite's u()/v() position plus the anchor center, which matches
        // the offset RingConnector subtracts back.
        def.position.x = (u() + anchorCenter[0]) / PIXEL_TO_METER_RATIO_DEFAULT;
        def.position.y = (v() + anchorCenter[1]) / PIXEL_TO_METER_RATIO_DEFAULT;

        body = world.createBody(def);
        body.setUserData(this);
        FixtureDef fixtureDef;
        CircleShape shape;

        // left anchor
        fixtureDef = createFixtureDef();
        fixtureDef.filter.categoryBits = 1;
        // Category 1 with mask 7 lets the anchors meet walls (category 7, mask 3) and other rings'
        // solid fixtures. They do not meet sensors, whose mask 6 shares no bit with 1.
        fixtureDef.filter.maskBits = 7;
        shape = new CircleShape();
        shape.setPosition(new Vector2(leftLocal[0] * h_() / PIXEL_TO_METER_RATIO_DEFAULT, leftLocal[1] * e_() / PIXEL_TO_METER_RATIO_DEFAULT));
        shape.setRadius(6f * h_() / PIXEL_TO_METER_RATIO_DEFAULT);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        shape.dispose();

        // right anchor
        fixtureDef = createFixtureDef();
        fixtureDef.filter.categoryBits = 1;
        fixtureDef.filter.maskBits = 7;
        shape = new CircleShape();
        shape.setPosition(new Vector2(rightLocal[0] * h_() / PIXEL_TO_METER_RATIO_DEFAULT, rightLocal[1] * e_() / PIXEL_TO_METER_RATIO_DEFAULT));
        shape.setRadius(6f * h_() / PIXEL_TO_METER_RATIO_DEFAULT);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        shape.dispose();

        // collide up-down
        fixtureDef = createFixtureDef();
        fixtureDef.filter.categoryBits = 2;
        fixtureDef.filter.maskBits = 7;

        PolygonShape polyShape = new PolygonShape();
        // A box spanning the anchor gap, 12 px tall before e_() scaling, centered on the body.
        polyShape.setAsBox(anchorSpan * .5f * h_() / PIXEL_TO_METER_RATIO_DEFAULT, 6f * e_() / PIXEL_TO_METER_RATIO_DEFAULT);
        fixtureDef.shape = polyShape;

        body.createFixture(fixtureDef);
        polyShape.dispose();

        // sensor
        fixtureDef = createFixtureDef();
        fixtureDef.isSensor = true;
        fixtureDef.filter.categoryBits = 3;
        // The sensor has category 3 and mask 6. It reports overlaps with walls and with category 2
        // fixtures, never with category 1 anchors, and gives no collision response.
        fixtureDef.filter.maskBits = 6;

        polyShape = new PolygonShape();
        polyShape.setAsBox(.5f * anchorSpan * h_() / PIXEL_TO_METER_RATIO_DEFAULT, 3f * e_() / PIXEL_TO_METER_RATIO_DEFAULT);
        fixtureDef.shape = polyShape;

        body.createFixture(fixtureDef);
        polyShape.dispose();

        // the ring
        fixtureDef = createFixtureDef();
        fixtureDef.filter.categoryBits = 2;
        fixtureDef.filter.maskBits = 7;

        shape = new CircleShape();
        shape.setRadius(6f * h_() / PIXEL_TO_METER_RATIO_DEFAULT);
        fixtureDef.shape = shape;

        bodyFixture = body.createFixture(fixtureDef);
        shape.dispose();

        body.setLinearDamping(5f);
        body.setAngularDamping(0.1f);

        // This connector, not a plain one, positions the sprite so that the body sits at the
        // anchor center.
        connector = new RingConnector(this, this, body);
        world.registerPhysicsConnector(connector);
    }

    private void notifyListener(final Spike spike) {
        if(listener != null)
            listener.onRingContact(this, spike, touched);
    }

    private FixtureDef createFixtureDef() {
        // Density is the inverse of h_() squared, so halving h_() makes every fixture four times
        // as dense.
        float area = h_() * h_();
        return PhysicsFactory.createFixtureDef(1 / area, 0.5f, 0.1f);
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);

        if(pSecondsElapsed > 1f)
            return;

        if (!isMoving()) return;

        // Speed drops by 0.1 per second toward zero. Once it falls to 0.01 or below, motion stops
        // and the returning lock is released.
        final float decay = (0.1f) * pSecondsElapsed;

        if (velocity > 0) {
            velocity -= decay;
        } else {
            velocity += decay;
        }

        if (!isMoving()) {
            returning = false;
        }

        float newX = extension + velocity * pSecondsElapsed;

        // Clamped to 0..1, with the velocity reversed at each end. For example, extension 0.98 and
        // velocity 0.5 over 0.1 s (0.49 after decay) give 1.029, stored as 1 with velocity -0.49.
        if (newX < 0) {
            newX = 0;
            velocity = -velocity;
        } else if (newX > 1) {
            newX = 1;
            velocity = -velocity;
        }

        // The collision circle below grows from 6 px at extension 0 to 35 px at 1 (20.5 px at
        // 0.5), before h_() scaling.
        extension = newX;

        a((int) (25 * extension));
        ringSprite.a(l());
        // update physics
        bodyFixture.getShape().setRadius((6f + extension * 29f) * h_() / PIXEL_TO_METER_RATIO_DEFAULT );
    }

    /**
     * Forwards the same values to ringSprite so the child moves with this sprite.
     */
    @Override
    public void a(float x, float y, float rotation) {
        super.a(x, y, rotation);
        ringSprite.a(x, y, rotation);
    }

    public void setListener(RingListener listener) {
        this.listener = listener;
    }

    /**
     * touched is set before the listener runs but scored only after, so isScored() still returns
     * its old value during the callback.
     */
    public void onHit(Spike spike) {
        touched = true;
        notifyListener(spike);
        scored = true;
    }

    @Override
    public void a(org.andengine.d.d.a color) {
        super.a(color);
        ringSprite.a(color);
    }

    /**
     * Ignored while a bounce return is in progress.
     */
    public void push(float newVelocity) {
        if (!returning) {
            velocity = newVelocity;
        }
    }

    /**
     * A miss reports hit as false and leaves scored unchanged.
     */
    public void onMiss(Spike spike) {
        touched = false;
        notifyListener(spike);
    }

    public void drawRing(org.andengine.opengl.util.e glState, org.andengine.b.a.a_2 camera) {
        glState.f();
        a(glState);

        ringSprite.a(glState, camera);

        glState.g();
    }

    @Override
    public float[] d() {
        return a(anchorCenter);
    }

    public boolean isMoving() {
        return Math.abs(velocity) > 0.01f;
    }

    /**
     * Above 5% extension the ring returns at half its extension and locks out pushes until it
     * stops; for example, 0.8 gives velocity -0.4. Otherwise it halts at once.
     */
    public void bounce() {
        if (extension > 0.05f) {
            returning = true;
            velocity = -extension * 0.5f;
        } else {
            returning = false;
            velocity = 0;
        }
    }

    public boolean isScored() {
        return scored;
    }

    @Override
    public void h() {
        super.h();
        // Unregisters the connector, removes the physics body and drops world, body and listener
        // references.
        world.unregisterPhysicsConnector(connector);
        world.destroyBody(body);
        body = null;
        world = null;
        listener = null;
    }

    public boolean isBig() {
        return big;
    }
}
