/*
 * Copies view ids from the lite package's generated R class into constants of this package, so
 * code here can name each view without importing that R. Each field holds its R.id value
 * unchanged. The tests find dialog buttons, score texts and table views through these constants.
 */
package com.vm.android.catchring;

import com.vm.android.catchring2.lite.R;

/**
 * Resource ids.
 * 
 */
public final class IdRes {

	public static final int bestScoreValue = R.id.bestScoreValue;
	public static final int bestTimeValue = R.id.bestTimeValue;
	public static final int buttonBack = R.id.buttonBack;
	public static final int buttonBestScores = R.id.buttonBestScores;
	/**
	 * GameTest clicks this to leave the level: straight away from the stats dialog, and only after
	 * a question from the pause dialog.
	 */
	public static final int buttonFour = R.id.buttonFour;
	/**
	 * The stats dialog's next-level button, which GameTest expects to be hidden once the lite
	 * level cap is reached.
	 */
	public static final int buttonOne = R.id.buttonOne;
	public static final int buttonPlay = R.id.buttonPlay;
	public static final int buttonQuickPlay = R.id.buttonQuickPlay;
	public static final int buttonReset = R.id.buttonReset;
	public static final int buttonSelectLevel = R.id.buttonSelectLevel;
	public static final int buttonSettings = R.id.buttonSettings;
	public static final int buttonSeven = R.id.buttonSeven;
	public static final int buttonSix = R.id.buttonSix;
	public static final int buttonSocial = R.id.buttonSocial;
	/**
	 * Restart in GameTest's dialogs: it replays straight away from the stats dialog and asks first
	 * from the pause dialog.
	 */
	public static final int buttonTwo = R.id.buttonTwo;
	public static final int countText = R.id.countText;
	public static final int firstLabel = R.id.firstLabel;
	public static final int firstMarker = R.id.firstMarker;
	public static final int flipperIndicator = R.id.flipperIndicator;
	public static final int gridLevelsFirst = R.id.gridLevelsFirst;
	public static final int gridLevelsSecond = R.id.gridLevelsSecond;
	public static final int levelFlipper = R.id.levelFlipper;
	public static final int levelImage = R.id.levelImage;
	public static final int panelLevelSelect = R.id.panelLevelSelect;
	public static final int panelPlayMenu = R.id.panelPlayMenu;
	public static final int pauseButtonSeven = R.id.pauseButtonSeven;
	/**
	 * Confirms the question dialog's restart or exit; buttonSeven turns it down.
	 */
	public static final int replayButton = R.id.replayButton;
	public static final int scoreText = R.id.scoreText;
	/**
	 * GameTest expects this row to be visible at the lite cap, where buttonOne is gone.
	 */
	public static final int secondRow = R.id.secondRow;
	public static final int secondScoreText = R.id.secondScoreText;
	public static final int secondTimeText = R.id.secondTimeText;
	public static final int seekVolume = R.id.seekVolume;
	public static final int tableScores = R.id.tableScores;
	public static final int tableTotal = R.id.tableTotal;
	public static final int textLevelNumber = R.id.textLevelNumber;
	public static final int textScore = R.id.textScore;
	public static final int textTime = R.id.textTime;
	public static final int toggleSoundOff = R.id.toggleSoundOff;
	public static final int toggleSoundOn = R.id.toggleSoundOn;
	public static final int toggleVibroOff = R.id.toggleVibroOff;
	public static final int toggleVibroOn = R.id.toggleVibroOn;
}
