/*
 * Main menu whose buttons open the play, settings and best-scores screens, plus a social button
 * that views a link built from two string resources. Every launch goes through
 * MenuActivity.startActivity, which marks own navigation, so the menu music keeps playing. This
 * screen is not finished and stays beneath the screens it opens.
 */
package com.vm.android.catchring.menu;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.LayoutRes;
import com.vm.android.catchring.StringIds;

public class StartMenuActivity extends MenuActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == IdRes.buttonPlay) {
            Intent intent = new Intent(this, PlayMenuActivity.class);
            startActivity(intent);
        } else if (v.getId() == IdRes.buttonSettings) {
            Intent intent = new Intent(this, SettingsMenuActivity.class);
            startActivity(intent);
        } else if (v.getId() == IdRes.buttonBestScores) {
            Intent intent = new Intent(this, BestScoresActivity.class);
            startActivity(intent);
        } else if (v.getId() == IdRes.buttonSocial) {
            // The link is the scheme and host resources joined by "://" with no path.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    getString(StringIds.linkScheme) + "://" + getString(StringIds.linkHost)));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.startMenu);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        findViewById(IdRes.buttonPlay).setOnClickListener(this);
        findViewById(IdRes.buttonSettings).setOnClickListener(this);
        findViewById(IdRes.buttonBestScores).setOnClickListener(this);
        findViewById(IdRes.buttonSocial).setOnClickListener(this);
    }
}
