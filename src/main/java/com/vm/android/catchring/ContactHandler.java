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

/**
 * Fixtures whose category bits equal 3 or 6 are paired into ring/spike hits. Any other contact
 * only triggers ring bounces.
 */
public final class ContactHandler implements ContactListener {

	private boolean ringContact;
	private boolean fixtAIsSquirt;
	private Fixture fixtA;
	private Fixture fixtB;
	private Ring ring;
	private Pair pair;
	

	/**
	 * The shared fields are reassigned on every call before they are read, so no earlier contact
	 * leaks into the result.
	 */
	private Pair findRingSpikePair(Contact contact) {
		fixtAIsSquirt = isSquirtFixture(contact.getFixtureA() );
		ringContact = false;
		if(fixtAIsSquirt) {
			fixtB = contact.getFixtureB();
			ringContact = isRingFixture(fixtB);
			fixtA = contact.getFixtureA();
		}
		else {
			fixtB = contact.getFixtureA();
			ringContact = isRingFixture(fixtB);
		}
		// Check the other fixture too
		if(ringContact && !fixtAIsSquirt) {
			// This second check lets a match come from either fixture order, whichever one holds
			// category 3.
			fixtAIsSquirt = isSquirtFixture(contact.getFixtureB() );
			if(fixtAIsSquirt) {
				fixtA = contact.getFixtureB();
			}
		}
		
		// first is the user data of the category 3 fixture's body, and second is that of the
		// category 6 fixture's body.
		if(fixtAIsSquirt && ringContact) {
			return new Pair<Ring, Spike>((Ring)fixtA.getBody().getUserData(),
									  (Spike)fixtB.getBody().getUserData() );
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
	
	private static boolean isSquirtFixture(Fixture a) {
		// This is an exact match, so a fixture with any other bit also set does not count.
		return a.getFilterData().categoryBits == 3;
	}
	
	private static boolean isSpike(Object a) {
		return (a != null && 
				a instanceof Spike);
	}
	
	private static boolean isRingFixture(Fixture a) {
		return a.getFilterData().categoryBits == 6;
	}
	
	@Override
	public final void beginContact(Contact contact) {
		pair = findRingSpikePair(contact);
		
		// Check if the contact needs special handling
		if(pair != null) {
			((Ring)pair.first).onHit((Spike)pair.second);
		}
		else {
			// This is reached only for contacts that are not a category 3 and 6 pair.
			ring = getRing(contact.getFixtureA().getBody() );
			// Check if this is a ring bouncing on something else
			ringContact = false;
			// With no spike involved, every Ring body in the contact bounces, which may be both.
			// With a spike, only one ring bounces.
			if(ring == null) {
				// See if the contact is with a spike
				ringContact = isSpike(contact.getFixtureA().getBody().getUserData() );
			}
			else {
				ringContact = isSpike(contact.getFixtureB().getBody().getUserData() );
			}
			
			// No spike contacts. Just something normal, so relay to the 
			// corresponding object.
			if(!ringContact) {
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
					// If fixture A was not a ring, fixture B is tried next.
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
		// Separation only matters for ring/spike pairs. Bounces happen on begin only.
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
