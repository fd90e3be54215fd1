package com.vm.android.catchring.menu.view;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The menu font from the app's assets, loaded on first use and shared by every view.
 */
public final class Fonts {

    private static Typeface typeface;

    public static Typeface loadTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "bauhs93.ttf");
        }
        return typeface;
    }
}
