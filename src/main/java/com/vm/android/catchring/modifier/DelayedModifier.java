/*
 * Sums the seconds it is given and passes each step to the superclass only once more than 2 s have
 * accumulated. The no-argument override zeroes that sum.
 */
package com.vm.android.catchring.modifier;

public final class DelayedModifier extends org.andengine.c.a.a {
    private float elapsed = 0f;
    private float delay = 2f;

    public DelayedModifier() {
        super(new DelayEase());
    }

    @Override
    public void a() {
        super.a();
        elapsed = 0;
    }

    @Override
    protected void a(float secondsElapsedSum, Object pItem) {
        elapsed += secondsElapsedSum;
        if (elapsed > delay) {
            super.a(secondsElapsedSum, pItem);
        }
    }
}
