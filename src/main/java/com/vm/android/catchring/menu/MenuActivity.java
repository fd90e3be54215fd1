/*
 * Base for the menu screens that decides when the menu music pauses. onPause pauses it unless the
 * static ownNavigation flag, shared by every menu screen, says the app is moving between its own
 * screens. onResume clears the flag and then either starts menu music or, when music is disabled,
 * shows the DialogHelper dialog, whose dismissal finishes the screen.
 */
package com.vm.android.catchring.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.vm.android.catchring.CatchRingApplication;
import com.vm.android.catchring.settings.SettingsStore;
import com.vm.android.dialog.DialogHelper;

public class MenuActivity extends Activity implements View.OnClickListener {

    // true while the app itself navigates between its screens, so the menu music is not paused
    private static boolean ownNavigation = false;

    /**
     * Subclasses close a screen through this so the following onPause keeps the menu music
     * playing.
     */
    protected final void finishInternally() {
        ownNavigation = true;
        finish();
    }

    protected final SettingsStore getSettings() {
        return ((CatchRingApplication) getApplication()).getSettings();
    }

    /**
     * Subclasses call this first, so each click they handle calls the application's playGameMusic.
     */
    @Override
    public void onClick(View v) {
        ((CatchRingApplication) getApplication()).playGameMusic();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        if (DialogHelper.isDialogId(id)) {
            dialog = DialogHelper.createDialog(this);
            dialog.setOnDismissListener(new FinishOnDismissListener(this));
        } else {
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on any screen but the start menu returns to another menu screen, so music keeps
        // playing; back from the start menu leaves the flag false and the music pauses.
        if (keyCode == KeyEvent.KEYCODE_BACK && !(this instanceof StartMenuActivity)) {
            ownNavigation = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("CatchRing", "own navigation: " + ownNavigation);
        if (!ownNavigation) {
            ((CatchRingApplication) getApplication()).pauseMenuMusic();
        }
    }

    @Override
    protected void onResume() {
        // Reset on every resume so only a transition started from this screen can spare the music
        // in the next onPause.
        ownNavigation = false;
        super.onResume();
        if (!((CatchRingApplication) getApplication()).isMusicEnabled()) {
            DialogHelper.showDialog(this);
        } else {
            ((CatchRingApplication) getApplication()).playMenuMusic();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch, including ones that leave the app, is treated as own navigation.
        ownNavigation = true;
        super.startActivity(intent);
    }
}
