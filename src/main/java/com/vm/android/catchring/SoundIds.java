/*
 * Copies five R.raw ids from the lite R class into constants, the same resource kind that RawIds
 * holds.
 */
package com.vm.android.catchring;

import com.vm.android.catchring2.lite.R;

/**
 * Resource ids.
 * 
 */
public final class SoundIds {

	public static final int firstTrack = R.raw.track_one;
	public static final int secondTrack = R.raw.track_two;
	public static final int hitTrack = R.raw.hit_track;
	public static final int loopSound = R.raw.loop_sound;
	public static final int mainSound = R.raw.main_sound;
}
