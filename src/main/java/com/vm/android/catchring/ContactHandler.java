/*
 * Routes Box2D contacts to the Ring objects involved. A contact between a fixture with ring
 * category bits and one with spike category bits is reported to the ring as a hit when it begins
 * and as a miss when it ends. Every other contact that begins makes each Ring body in it bounce.
 * The fields are scratch values that each callback overwrites, not state kept from one contact to
 * the next.
 */
package com.vm.android.catchring;

import android.util.Pair;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.vm.android.catchring.level.Ring;
import com.vm.android.catchring.level.Spike;

public final class ContactHandler implements ContactListener {

	private boolean spikeContact;
	private boolean ringSensorFound;
	private Fixture ringSensor;
	private Fixture spikeSensor;
	private Ring ring;
	private Pair pair;
	

	/**
	 * Returns the Ring and Spike user data when one fixture has ring category bits and the other
	 * has spike category bits, in either order; otherwise it returns null. Example: if A has bits
	 * 6 and B has bits 3, the first test fails, A passes as the spike, and then B is found as the
	 * ring.
	 */
	private Pair findRingSpikePair(Contact contact) {
		ringSensorFound = isRingSensor(contact.getFixtureA() );
		spikeContact = false;
		if(ringSensorFound) {
			spikeSensor = contact.getFixtureB();
			spikeContact = isSpikeSensor(spikeSensor);
			ringSensor = contact.getFixtureA();
		}
		else {
			spikeSensor = contact.getFixtureA();
			spikeContact = isSpikeSensor(spikeSensor);
		}
		// Check the other fixture too
		if(spikeContact && !ringSensorFound) {
			ringSensorFound = isRingSensor(contact.getFixtureB() );
			if(ringSensorFound) {
				ringSensor = contact.getFixtureB();
			}
		}
		
		if(ringSensorFound && spikeContact) {
			// The casts require the sensor bodies to carry a Ring and a Spike as user data.
			return new Pair<Ring, Spike>((Ring)ringSensor.getBody().getUserData(),
									  (Spike)spikeSensor.getBody().getUserData() );
		}
		
		return null;
	}
	
	private static Ring getRing(Body b) {
		return (b.getUserData() != null && 
				b.getUserData() instanceof Ring) 
		? 
				(Ring)b.getUserData()
				: null;
	}
	
	private static boolean isRingSensor(Fixture fixture) {
		// This compares the whole category value for equality rather than testing a bit, so a
		// fixture with extra category bits set does not match.
		return fixture.getFilterData().categoryBits == 3;
	}
	
	private static boolean isSpike(Object userData) {
		return (userData != null && 
				userData instanceof Spike);
	}
	
	private static boolean isSpikeSensor(Fixture fixture) {
		return fixture.getFilterData().categoryBits == 6;
	}
	
	@Override
	public final void beginContact(Contact contact) {
		pair = findRingSpikePair(contact);
		
		// Check if the contact needs special handling
		if(pair != null) {
			((Ring)pair.first).onHit((Spike)pair.second);
		}
		else {
			ring = getRing(contact.getFixtureA().getBody() );
			// Check if this is a ring bouncing on something else
			spikeContact = false;
			if(ring == null) {
				// See if the contact is with a spike
				spikeContact = isSpike(contact.getFixtureA().getBody().getUserData() );
			}
			else {
				spikeContact = isSpike(contact.getFixtureB().getBody().getUserData() );
			}
			
			// No spike contacts. Just something normal, so relay to the 
			// corresponding object.
			if(!spikeContact) {
				// This is reached when neither body is a Spike, so A's ring bounces and then B's
				// ring bounces; two rings touching each other both bounce.
				if(ring != null) {
					ring.bounce(); 
				}
			
				ring = getRing(contact.getFixtureB().getBody() );
				if(ring != null) {
					ring.bounce();
				}
			}
			else {
				// The contact is with a spike. Check which fixture is a ring.
				if(ring == null ) {
					// A was not a ring, so A is the spike, and the ring, if there is one, is on B.
					ring = getRing(contact.getFixtureB().getBody() );
				}
				if(ring != null) {
					ring.bounce();
				}
			}
		}
	}

	@Override
	public final void endContact(Contact contact) {
		// Only ring and spike sensor pairs are handled when a contact ends; ordinary contacts need
		// nothing then.
		pair = findRingSpikePair(contact);
		if(pair != null) {
			((Ring)pair.first).onMiss((Spike)pair.second);
		}
		
	}

	@Override
	public final void postSolve(Contact arg0, ContactImpulse arg1) {
		// Nothing to do here
	}

	@Override
	public final void preSolve(Contact arg0, Manifold arg1) {
		// Nothing to do here
	}

}
