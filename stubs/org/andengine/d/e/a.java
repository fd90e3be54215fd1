// Stand-in for the 2D engine's debug log.
package org.andengine.d.e;

import android.util.Log;

public final class a {

	/** Logs an error. */
	public static void b(String message, Throwable throwable) {
		Log.e("AndEngine", message, throwable);
	}
}
