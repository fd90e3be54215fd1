/*
 * Notified once for each whole second the HUD clock passes.
 */
package com.vm.android.catchring.level;

public interface TimeListener {
    void onSecondTick();
}
