// Stand-in for the maker's dialog helper: a notice shown when the app's music is not available.
// The activity shows it through its own showDialog with this helper's id.
package com.vm.android.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class DialogHelper {

	private static final int DIALOG_ID = 0x7d10;

	public static void showDialog(Activity activity) {
		activity.showDialog(DIALOG_ID);
	}

	public static boolean isDialogId(int id) {
		return id == DIALOG_ID;
	}

	public static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setMessage("Music is not available.")
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
