// Stand-in for the maker's social sign-in service. It reaches no server: signing in is its own
// dialog, whose confirm stores a session in the PrefsProvider's preferences, and publishing posts
// nothing outside but tells the player what it published.
package com.vm.android.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.UUID;

public final class SocialHelper {

	private static final int LOGIN_DIALOG_ID = 0x5c01;
	private static final String SESSION_KEY = "social_session";

	public static boolean hasSession(PrefsProvider prefs) {
		return prefs.getSharedPrefs().contains(SESSION_KEY);
	}

	public static void login(Activity activity) {
		activity.showDialog(LOGIN_DIALOG_ID);
	}

	public static boolean isDialogId(int id) {
		return id == LOGIN_DIALOG_ID;
	}

	public static Dialog createDialog(Activity activity, final String packageName, final PrefsProvider prefs) {
		return new AlertDialog.Builder(activity)
				.setTitle("Sign in")
				.setMessage("Sign in to share " + packageName + "?")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.getSharedPrefs().edit().putString(SESSION_KEY, UUID.randomUUID().toString()).commit();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}

	public static void publish(Activity activity, String packageName) {
		Toast.makeText(activity, "Published: " + packageName, Toast.LENGTH_LONG).show();
	}
}
