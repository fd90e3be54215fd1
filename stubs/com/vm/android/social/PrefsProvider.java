// Stand-in for the maker's social library: gives it the preferences that keep its session.
package com.vm.android.social;

import android.content.SharedPreferences;

public interface PrefsProvider {

	SharedPreferences getSharedPrefs();
}
