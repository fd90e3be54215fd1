// Stand-in for the maker's disposable helper, which the application class releases on terminate.
package com.vm.android.common;

public interface DialogHelper {

	void release();
}
