/*
 * Social menu screen whose one button publishes through SocialHelper when a session exists and
 * otherwise starts its login. It also gives SocialHelper the same private preferences file that
 * SettingsStore uses and lets it build the dialogs for its own ids.
 */
package com.vm.android.catchring.menu;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;

import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.LayoutRes;
import com.vm.android.social.PrefsProvider;
import com.vm.android.social.SocialHelper;

public class SocialMenuActivity extends MenuActivity implements PrefsProvider  {

    @Override
    public final SharedPreferences getSharedPrefs() {
        return getSharedPreferences("com.vm.android.catchring", Context.MODE_PRIVATE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == IdRes.buttonSocial) {
            if (SocialHelper.hasSession(this)) {
                SocialHelper.publish(this, getPackageName());
            } else {
                SocialHelper.login(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.socialMenu);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        findViewById(IdRes.buttonSocial).setOnClickListener(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Ids SocialHelper does not claim fall through to MenuActivity, which still handles the
        // DialogHelper dialog.
        return SocialHelper.isDialogId(id) ? SocialHelper.createDialog(this, getPackageName(), this) :
                super.onCreateDialog(id);
    }

}
