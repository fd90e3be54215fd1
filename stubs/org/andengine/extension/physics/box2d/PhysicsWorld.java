// Stand-in for the 2D engine's physics extension world: wraps a real libgdx Box2D World. As an
// update handler, each update steps the world, then updates its connectors.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps a libgdx Box2D World. Each update steps it with 8 velocity and 8 position iterations, then
 * updates a copy of the connector list, so a connector may be unregistered during an update.
 */
public class PhysicsWorld implements org.andengine.b.b.d {

	private final World world;
	private final List<PhysicsConnector> connectors = new ArrayList<PhysicsConnector>();
	private final Array<Body> bodies = new Array<Body>();

	public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
		world = new World(gravity, allowSleep);
	}

	public World getWorld() {
		return world;
	}

	public Body createBody(BodyDef def) {
		return world.createBody(def);
	}

	/** Destroys the body only: its connectors stay registered until they are unregistered. */
	public void destroyBody(Body body) {
		world.destroyBody(body);
	}

	public Joint createJoint(JointDef def) {
		return world.createJoint(def);
	}

	public void setGravity(Vector2 gravity) {
		world.setGravity(gravity);
	}

	public void setContactListener(ContactListener listener) {
		world.setContactListener(listener);
	}

	public Iterator<Body> getBodies() {
		world.getBodies(bodies);
		return new Array.ArrayIterator<Body>(bodies);
	}

	public void registerPhysicsConnector(PhysicsConnector connector) {
		connectors.add(connector);
	}

	public void unregisterPhysicsConnector(PhysicsConnector connector) {
		connectors.remove(connector);
	}

	public List<PhysicsConnector> getPhysicsConnectorManager() {
		return connectors;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		world.step(secondsElapsed, 8, 8);
		for (PhysicsConnector connector : new ArrayList<PhysicsConnector>(connectors)) {
			connector.onUpdate(secondsElapsed);
		}
	}

	@Override
	public void reset() {
		connectors.clear();
	}
}
