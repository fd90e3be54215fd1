/*
 * Copies eleven layout ids from the lite package's generated R class into constants of this
 * package, one field per layout, each holding its R.layout value unchanged, so callers here need
 * not import that R.
 */
package com.vm.android.catchring;

import com.vm.android.catchring2.lite.R;

/**
 * Resource ids.
 * 
 */
public final class LayoutRes {

	public static final int bestScores = R.layout.best_scores;
	public static final int gameOver = R.layout.game_over;
	public static final int levelItem = R.layout.level_item;
	public static final int pause = R.layout.pause;
	public static final int playMenu = R.layout.play_menu;
	public static final int scoreRow = R.layout.score_row;
	public static final int scoreSeparator = R.layout.score_separator;
	public static final int settingsMenu = R.layout.settings_menu;
	public static final int socialMenu = R.layout.social_menu;
	public static final int startMenu = R.layout.start_menu;
	public static final int stats = R.layout.stats;
}
