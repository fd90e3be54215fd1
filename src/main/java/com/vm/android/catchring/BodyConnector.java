/*
 * Ties a physics body to the given object through the engine's physics connector; the update
 * override only calls the parent.
 */
package com.vm.android.catchring;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.e.a;
import org.andengine.extension.physics.box2d.PhysicsConnector;

final class BodyConnector extends PhysicsConnector {
	
	final TestActivity activity;
	
	BodyConnector(TestActivity activity,
				  a circle,
				  Body body) 
	{
		
		// Both flags are true, so the connector carries over the body's position and its rotation.
		super(circle, body, true, true);
		this.activity = activity;
		
	}
	
	@Override
	public final void onUpdate(float realSec) {
		super.onUpdate(realSec);
	}
	
	
}
