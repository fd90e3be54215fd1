/*
 * Receives a ring's spike contacts; hit is true for a hit, false for a miss.
 */
package com.vm.android.catchring.level;

public interface RingListener {
    public void onRingContact(Ring ring, Spike spike, boolean hit);
}
