/*
 * Dialog that uses the platform's translucent, title-less full-screen theme and overrides the back
 * key so it never cancels the dialog.
 */
package com.vm.android.catchring.menu.dialog;

import android.app.Dialog;
import android.content.Context;

public final class FullscreenDialog extends Dialog {
	
	public FullscreenDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	}

    @Override
    public final void onBackPressed() {
        // the back key is ignored
    }

}
