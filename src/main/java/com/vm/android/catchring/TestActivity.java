/*
 * Standalone physics sandbox on a Box2D world. It encloses a 480 by 720 area with static walls and
 * adds a static post and ledge meeting at y 432. Two damped balls joined by a revolute joint fall
 * under earth gravity. Tilt input replaces that gravity, and each qualifying touch spawns a
 * kinematic drop body moving at a fixed velocity. Walls and balls are tagged through body user
 * data as wall and circle.
 */
package com.vm.android.catchring;

import android.hardware.SensorManager;
import android.util.Pair;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.b.c.b;
import org.andengine.c.d.c;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.a.a;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class TestActivity extends SimpleBaseGameActivity implements
		c, org.andengine.input.sensor.a.h {

	private org.andengine.c.d.e scene;
	private org.andengine.opengl.c.a.a.a_2 textureAtlas;
	private org.andengine.opengl.c.c.d circleRegion;
	private org.andengine.opengl.c.c.d dropRegion;
	protected PhysicsWorld physicsWorld;

	/**
	 * Returns the sprite and its body as a Pair. The connector copies the body's position and
	 * rotation onto the sprite each step.
	 */
	private Pair createBall(float y) {
		// Density 1, elasticity 0.5, friction 0.5. The x of 240 is half the 480 wall span.
		FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f);
		org.andengine.c.f.e ball = new org.andengine.c.f.e(
				240, y, this.circleRegion, n());
		Body body = PhysicsFactory.createCircleBody(this.physicsWorld,
				ball, BodyDef.BodyType.DynamicBody, fixtureDef);
		body.setUserData("circle");
		this.scene.b(ball);
		this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball, body,
				true, true));
		return new Pair<org.andengine.c.f.e, Body>(ball, body);
	}

	@Override
	public final b a() {
		// Built from 720, the same height the side walls span.
		org.andengine.b.a.a_2 camera = new org.andengine.b.a.a_2(720);
		return new b(org.andengine.b.c.e.PORTRAIT_FIXED,
				new org.andengine.b.c.a.d(), camera);
	}

	@Override
	public final void a(a accelerationData) {
		Vector2 tmpNewGravity = Vector2Pool.obtain(
				accelerationData.a(),
				accelerationData.b());
		// scl(1f) leaves the vector unchanged. This is where sensor values would be scaled to
		// world gravity.
		this.physicsWorld.setGravity(tmpNewGravity.scl(1f));
		Vector2Pool.recycle(tmpNewGravity);
	}

	@Override
	public final boolean a(org.andengine.input.a.a_2 event) {
		if (this.physicsWorld != null) {
			if (event.f()) {
				FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0.5f, 0.5f, 0.5f);
				org.andengine.c.f.e drop = new org.andengine.c.f.e(288f, 576f, this.dropRegion, n());
				// The body is kinematic, so gravity and collisions do not move it; only the
				// velocity set below does. Its radius is 28, and it is placed 32 and 30 away from
				// the values drop.u() and drop.v() return.
				Body circle = PhysicsFactory.createCircleBody(this.physicsWorld, drop.u()+32, drop.v()+30, 28, BodyDef.BodyType.KinematicBody, fixtureDef);
				this.scene.b(drop);
				this.physicsWorld.registerPhysicsConnector(new BodyConnector(this, drop, circle));
				// The velocity stays constant at (0, -3) because nothing else acts on a kinematic
				// body.
				Vector2 velocity = Vector2Pool.obtain(0, -3);
				circle.setLinearVelocity(velocity);
				Vector2Pool.recycle(velocity);
			}
		}
		// Always false, so the touch is never reported as handled.
		return false;
	}

	@Override
	protected final void b() {
		// A 128 by 32 atlas, with the circle image at x 0 and the drop image at x 16.
		this.textureAtlas = new org.andengine.opengl.c.a.a.a_2(o(), 128, 32, org.andengine.opengl.c.f.b);
		this.circleRegion = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, this, TextureIds.circle, 0, 0);
		this.dropRegion = org.andengine.opengl.c.a.a.b.a(this.textureAtlas, this, TextureIds.drop, 16, 0);
		this.textureAtlas.j();
	}

	@Override
	protected final org.andengine.c.d.e c() {
		this.scene = new org.andengine.c.d.e();
		this.scene.a(new org.andengine.c.d.a.a((byte)0));
		this.scene.a(this);

		this.physicsWorld = new PhysicsWorld(
				new Vector2(0, SensorManager.GRAVITY_EARTH).scl(1f), false);

		org.andengine.opengl.d.e vertexBufferManager = n();
		// Each wall is 2 units thick on an edge of the 480 by 720 area. The top wall covers y 718
		// to 720 and the right wall covers x 478 to 480.
		org.andengine.c.c.b topWall =
				new org.andengine.c.c.b(0, 718, 480, 2, vertexBufferManager);
		org.andengine.c.c.b bottomWall =
				new org.andengine.c.c.b(0, 0, 480, 2, vertexBufferManager);
		org.andengine.c.c.b leftWall =
				new org.andengine.c.c.b(0, 0, 2, 720, vertexBufferManager);
		org.andengine.c.c.b rightWall =
				new org.andengine.c.c.b(478, 0, 2, 720, vertexBufferManager);

		// Density 0 with elasticity and friction 0.5; the bodies are static, so density does not
		// move them.
		FixtureDef wallFixture = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		Body wall = PhysicsFactory.createBoxBody(this.physicsWorld,
				topWall, BodyDef.BodyType.StaticBody, wallFixture);
		wall.setUserData("wall");
		wall = PhysicsFactory.createBoxBody(this.physicsWorld,
				bottomWall, BodyDef.BodyType.StaticBody, wallFixture);
		wall.setUserData("wall");
		wall = PhysicsFactory.createBoxBody(this.physicsWorld,
				leftWall, BodyDef.BodyType.StaticBody, wallFixture);
		wall.setUserData("wall");
		wall = PhysicsFactory.createBoxBody(this.physicsWorld,
				rightWall, BodyDef.BodyType.StaticBody, wallFixture);
		wall.setUserData("wall");

		// Post covers x 236 to 244 and y 288 to 432 (288 + 144), centred on x 240.
		org.andengine.c.c.b post =
				new org.andengine.c.c.b(236, 288, 8, 144, vertexBufferManager);

		// Ledge is 60 wide from x 210 to 270, also centred on 240, and starts at the post's end
		// near y 432.
		org.andengine.c.c.b ledge =
				new org.andengine.c.c.b(210, 432.00003f, 60, 20, vertexBufferManager);

		PhysicsFactory.createBoxBody(this.physicsWorld, post,
				BodyDef.BodyType.StaticBody, wallFixture);

		PhysicsFactory.createBoxBody(this.physicsWorld, ledge,
				BodyDef.BodyType.StaticBody, wallFixture);

		this.scene.b(topWall);
		this.scene.b(bottomWall);
		this.scene.b(leftWall);
		this.scene.b(rightWall);
		this.scene.b(post);
		this.scene.b(ledge);

		// Both balls start at x 240, at y 360 and 400.
		Pair ball = this.createBall(360);

		Pair ball2 = this.createBall(400);

		Body b1 = (Body) ball.second;
		Body b2 = (Body) ball2.second;

		// Linear damping 2 slows the pair's sliding quickly, while angular damping 0.1 lets them
		// keep spinning.
		b1.setLinearDamping(2f);
		b1.setAngularDamping(0.1f);

		b2.setLinearDamping(2f);
		b2.setAngularDamping(0.1f);

		RevoluteJointDef joint = new RevoluteJointDef();
		// The anchor is b1's world centre, so b2 swings around b1 at a fixed distance.
		joint.initialize(b1, b2, b1.getWorldCenter());
		this.physicsWorld.createJoint(joint);

		this.scene.a(this.physicsWorld);

		return this.scene;
	}

	@Override
	public final synchronized void d() {
		// Calls super first, then a(this). The pause path runs super.e() before s().
		super.d();
		a(this);
	}

	@Override
	public final void e() {
		super.e();
		s();
	}

}
