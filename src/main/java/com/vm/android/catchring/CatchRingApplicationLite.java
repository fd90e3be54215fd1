/*
 * Lite edition: it caps play at level 4, reports itself as lite, and sends the player to the
 * market listing of the full package.
 */
package com.vm.android.catchring;

import android.content.Intent;
import android.net.Uri;

import org.andengine.d.e.a;

public class CatchRingApplicationLite extends CatchRingApplication {

    @Override
    public final int getMaxLevel() {
        return 4;
    }

    @Override
    protected final boolean isLiteVersion() {
        return true;
    }

    @Override
    public final void openMarketPage() {
        String name = getPackageName();
        // Drops the last package segment, so a lite package p.q.r opens the listing for p.q.
        name = name.substring(0, name.lastIndexOf("."));
        Uri uri = Uri.parse("market://details?id=" + name);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarket);
        } catch (Exception e) {
            a.b("no marker", e);
        }
    }

}
