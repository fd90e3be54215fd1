/*
 * Copies two R.raw ids from the lite R class into constants.
 */
package com.vm.android.catchring;

import com.vm.android.catchring2.lite.R;

/**
 * Resource ids.
 * 
 */
public final class RawIds {

	public static final int gameMusic = R.raw.game_music;
	public static final int menuMusic = R.raw.menu_music;
}
