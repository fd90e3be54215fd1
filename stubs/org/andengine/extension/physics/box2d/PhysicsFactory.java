// Stand-in for the 2D engine's physics factory: fixture definitions and bodies sized in pixels,
// at 32 pixels a metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public final class PhysicsFactory {

	private static final float PIXEL_TO_METER_RATIO = 32;

	public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
		FixtureDef def = new FixtureDef();
		def.density = density;
		def.restitution = elasticity;
		def.friction = friction;
		return def;
	}

	/**
	 * Unlike the engine, which uses the shape's scene centre and scaled width, this stub takes the
	 * centre and radius from the local position and unscaled width.
	 */
	public static Body createCircleBody(PhysicsWorld world, org.andengine.c.e.a shape, BodyDef.BodyType type, FixtureDef def) {
		return createCircleBody(world, shape.u() + shape.c() / 2, shape.v() + shape.y() / 2, shape.c() / 2, type, def);
	}

	public static Body createCircleBody(PhysicsWorld world, float x, float y, float radius, BodyDef.BodyType type, FixtureDef def) {
		CircleShape circle = new CircleShape();
		circle.setRadius(radius / PIXEL_TO_METER_RATIO);
		return createBody(world, x, y, type, def, circle);
	}

	/**
	 * This stub ignores scale and rotation, while the engine sizes the box by the scaled size and
	 * gives the body the shape's rotation.
	 */
	public static Body createBoxBody(PhysicsWorld world, org.andengine.c.e.a shape, BodyDef.BodyType type, FixtureDef def) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(shape.c() / 2 / PIXEL_TO_METER_RATIO, shape.y() / 2 / PIXEL_TO_METER_RATIO);
		return createBody(world, shape.u() + shape.c() / 2, shape.v() + shape.y() / 2, type, def, box);
	}

	private static Body createBody(PhysicsWorld world, float x, float y, BodyDef.BodyType type, FixtureDef def, Shape shape) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		bodyDef.position.set(x / PIXEL_TO_METER_RATIO, y / PIXEL_TO_METER_RATIO);
		Body body = world.createBody(bodyDef);
		def.shape = shape;
		body.createFixture(def);
		shape.dispose();
		return body;
	}
}
