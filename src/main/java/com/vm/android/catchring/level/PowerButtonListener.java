/*
 * Callbacks a PowerButton uses to report a press and a charged release.
 */
package com.vm.android.catchring.level;

public interface PowerButtonListener {

    void onRelease(int index, float power);

    void onPress();
}
