/*
 * Social menu variant with an extra upgrade button that asks the application to open its market
 * page; super.onCreate must run first because it sets the layout holding that button.
 */
package com.vm.android.catchring.menu;

import android.os.Bundle;
import android.view.View;

import com.vm.android.catchring.CatchRingApplication;
import com.vm.android.catchring2.lite.R;

public class SocialMenuActivityLite extends SocialMenuActivity {

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.buttonUpgrade) {
            ((CatchRingApplication) getApplication())
                    .openMarketPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.buttonUpgrade).setOnClickListener(this);
    }
}
