/*
 * Easing that stays 0 for the first 2 s, then rises linearly to 1 at the duration; with duration
 * 4, a time of 3 gives 0.5.
 */
package com.vm.android.catchring.modifier;

final class DelayEase implements org.andengine.d.h.a.b {
    private float startTime = 2f;

    @Override
    public float a(float pSecondsElapsed, float pDuration) {
        if (pSecondsElapsed < startTime) {
            return 0;
        } else {
            return Math.max(0, Math.min(1 - (pDuration - pSecondsElapsed) / (pDuration - startTime), 1));
        }
    }
}
