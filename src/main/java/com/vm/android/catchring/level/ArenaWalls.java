/*
 * Builds one static Box2D body holding the arena boundary: four axis-aligned wall boxes filling
 * the gap between a 480x680 screen rectangle and the inner play area, plus four tilted boxes
 * across the play-area corners. All rectangles are derived once in the static initializer. When
 * fixtures are added, each rectangle is converted from pixels to meters by dividing by 32. Each
 * fixture is offset from the body's world center, the screen center, so the rectangles stay in
 * absolute pixel terms.
 */
package com.vm.android.catchring.level;

import android.graphics.RectF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import com.vm.android.catchring.TextureLoader;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class ArenaWalls extends org.andengine.c.f.e {
    private static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
    private final static RectF playArea;
    private final static RectF screenBounds;
    private final static RectF topWall;
    private final static RectF rightWall;
    private final static RectF bottomWall;
    private final static RectF leftWall;
    public final static RectF platform;

    static {
        // Inner rectangle spanning x 18..464 and y 15..645; the walls are the strips outside it,
        // e.g. the top wall spans y 0..15.
        playArea = new RectF(18f, 15f, 480f - 16f, 680f - 35f);
        screenBounds = new RectF(0f, 0f, 480f, 680f);

        topWall = new RectF(screenBounds.left, screenBounds.top, screenBounds.right, playArea.top);
        rightWall = new RectF(playArea.right, screenBounds.top, screenBounds.right, screenBounds.bottom);
        bottomWall = new RectF(screenBounds.left, playArea.bottom, screenBounds.right, screenBounds.bottom);
        leftWall = new RectF(screenBounds.left, screenBounds.top, playArea.left, screenBounds.bottom);
        // A 310x2 strip, x 80..390 and y 628..630; no fixture is made for it here, and Ring picks
        // spawn points on it.
        platform  = new RectF(80f, screenBounds.bottom - 52f, 390f, screenBounds.bottom - 50f);
    }

    public ArenaWalls(TextureLoader textureLoader, org.andengine.opengl.d.e vertexBufferManager, PhysicsWorld physicsWorld) {
        super(0f, 0f, textureLoader.getTitleTexture(), vertexBufferManager);
        e(50);

        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.StaticBody;
        def.position.x = screenBounds.centerX() / PIXEL_TO_METER_RATIO_DEFAULT;
        def.position.y = screenBounds.centerY() / PIXEL_TO_METER_RATIO_DEFAULT;

        Body body = physicsWorld.createBody(def);

        addRectBox(body, topWall);
        addRectBox(body, rightWall);
        addRectBox(body, bottomWall);
        addRectBox(body, leftWall);

        // diagonal boxes across the corners
        addAngledBox(body, playArea.left + 24, playArea.bottom - 24, 0.7853982f);
        addAngledBox(body, playArea.right - 24, playArea.bottom - 24, -0.7853982f);
        addAngledBox(body, playArea.left + 24, playArea.top + 24, -0.7853982f);
        addAngledBox(body, playArea.right - 24, playArea.top + 24, 0.7853982f);
    }

    public static RectF getPlayArea() {
        return playArea;
    }

    /**
     * Adds a 100x16 px box (half extents 50 and 8) centered on the given pixel point and rotated
     * by angle radians. 0.7853982 is a quarter of pi, so the corner boxes sit at 45 degrees, 24 px
     * in from each corner.
     */
    private static void addAngledBox(Body pBody, float x, float y, float angle) {
        FixtureDef fixtureDef = createWallFixtureDef();
        PolygonShape shape = new PolygonShape();

        shape.setAsBox(50f / PIXEL_TO_METER_RATIO_DEFAULT, 8f / PIXEL_TO_METER_RATIO_DEFAULT,
                new Vector2(x / PIXEL_TO_METER_RATIO_DEFAULT - pBody.getWorldCenter().x, y / PIXEL_TO_METER_RATIO_DEFAULT - pBody.getWorldCenter().y),
                angle);

        fixtureDef.shape = shape;
        pBody.createFixture(fixtureDef);
        shape.dispose();
    }

    private static void addRectBox(final Body pBody, final RectF box) {
        FixtureDef fixtureDef = createWallFixtureDef();
        PolygonShape shape = new PolygonShape();

        // Half extents and center come from the rectangle itself. For example, the left wall 0..18
        // by 0..680 gives half extents 0.28 by 10.625 m, centered at (0.28, 10.625) m before
        // subtracting the body center.
        shape.setAsBox(box.width() / 2 / PIXEL_TO_METER_RATIO_DEFAULT, box.height() / 2 / PIXEL_TO_METER_RATIO_DEFAULT,
                new Vector2(box.centerX() / PIXEL_TO_METER_RATIO_DEFAULT - pBody.getWorldCenter().x, box.centerY() / PIXEL_TO_METER_RATIO_DEFAULT - pBody.getWorldCenter().y),
                0);

        fixtureDef.shape = shape;
        pBody.createFixture(fixtureDef);
        shape.dispose();
    }

    private static FixtureDef createWallFixtureDef() {
        // Density 0, restitution 0.5, friction 0.3. Category 7 with mask 3 means walls meet
        // fixtures whose category shares a bit with 3 and whose mask shares a bit with 7, such as
        // the ring's category 1 and 2 fixtures.
        FixtureDef def = PhysicsFactory.createFixtureDef(0, 0.5f, 0.3f);
        def.filter.categoryBits = 7;
        def.filter.maskBits = 3;
        return def;
    }

}
