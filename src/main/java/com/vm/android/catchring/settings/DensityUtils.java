package com.vm.android.catchring.settings;

import android.content.Context;

public final class DensityUtils {

    /**
     * Converts density-independent pixels to whole screen pixels, rounded to the nearest.
     */
    public static int toPixels(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
