package com.vm.android.catchring.menu;

import android.content.DialogInterface;

/**
 * Closes the given menu activity when a dialog it is attached to is dismissed, using plain finish
 * rather than finishInternally.
 */
final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    final MenuActivity activity;

    FinishOnDismissListener(MenuActivity a) {
        activity = a;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
