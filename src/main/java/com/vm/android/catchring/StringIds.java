/*
 * Holds fixed integer resource ids for link parts and for the restart and exit messages.
 */
package com.vm.android.catchring;

/**
 * Resource ids.
 * 
 */
public final class StringIds {

	public final static int linkScheme = 2131099654;
	public final static int linkHost = 2131099675;
	public final static int restartMessage = 2131099655;
	public final static int exitMessage = 2131099669;
}
