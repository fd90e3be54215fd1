/*
 * Copies four drawable ids from the lite R class; FullVersionTest expects a completed level's grid
 * image to be levelCompleted.
 */
package com.vm.android.catchring;

import com.vm.android.catchring2.lite.R;

/**
 * Resource ids.
 * 
 */
public final class ImageIds {

	public static final int dotSelected = R.drawable.dot_selected;
	public static final int dotUnselected = R.drawable.dot_unselected;
	public static final int level = R.drawable.level;
	public static final int levelCompleted = R.drawable.level_completed;
}
