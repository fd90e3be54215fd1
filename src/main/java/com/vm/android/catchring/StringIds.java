package com.vm.android.catchring;

/**
 * Resource ids.
 * 
 */
public final class StringIds {

	/**
	 * These are fixed integer ids that must stay equal to the app's generated resource ids.
	 */
	public final static int first = 2131099654;
	public final static int second = 2131099675;
	public final static int third = 2131099655;
	public final static int fourth = 2131099669;
}
