/*
 * Finishes a level on the main thread once the game activity posts it. It builds the stats menu on
 * first use and compares the new score and time with the level's stored best. It fills the menu,
 * hides the next-level button at the end of the list or of the lite range, and shows the upgrade
 * row for the last lite level. A better result is saved to preferences and to the Level object.
 * The next level is then unlocked, the menu is shown and the hit track plays if sound is on.
 */
package com.vm.android.catchring;

import android.content.SharedPreferences;

import com.vm.android.catchring.level.Level;
import com.vm.android.catchring.menu.dialog.StatsMenu;
import com.vm.android.catchring.settings.SettingsStore;

final class ScoreSubmitter implements Runnable {

    final CatchRingGameActivity activity;
    private final int score;
    private final int timeSeconds;

    ScoreSubmitter(CatchRingGameActivity activity, int score, int timeSeconds) {
        this.activity = activity;
        this.score = score;
        this.timeSeconds = timeSeconds;
    }

    @Override
    public final void run() {
        if (this.activity.levelCompleteMenu == null) {
            // Stored back on the activity, so later completions reuse the same menu.
            this.activity.levelCompleteMenu = new StatsMenu(this.activity.m()
                    .e(), this.activity.scene, this.activity);
            this.activity.levelCompleteMenu.setListener(this.activity);
        }
        Level level = this.activity.getCurrentLevel();
        // Higher score wins, and equal scores are split by fewer seconds. Example: best 50 in 40s;
        // 50 in 35s is new, 50 in 45s is not, and 60 in any time is new.
        boolean isNewResult = level.getBestScore() < this.score ||
                (level.getBestScore() == this.score && level
                        .getBestScoreSeconds() > this.timeSeconds);
        // The menu gets the previous best, because the Level is updated only further down.
        this.activity.levelCompleteMenu.updateTimes(this.score, this.timeSeconds,
                isNewResult, level.getBestScore(),
                level.getBestScoreSeconds());
        // Example: with lite max 4, finishing level 4 hides "next" and shows the upgrade row.
        boolean lastLevelInLite = ((CatchRingApplication) this.activity.getApplication()).isLiteVersion() &&
                (this.activity.currentLevel == ((CatchRingApplication) this.activity.getApplication())
                        .getMaxLevel());
        // Example: with 20 levels, finishing level 20 hides the next button whatever the version.
        boolean nextIsLocked = this.activity.currentLevel >=
                ((CatchRingApplication) this.activity.getApplication()).getLevels().getCount() ||
                lastLevelInLite;
        this.activity.levelCompleteMenu.setNextVisible(!nextIsLocked);
        this.activity.levelCompleteMenu.setUpgradeVisible(lastLevelInLite);
        if (isNewResult) {
            // Keys carry the level number, such as level_best_score_3. commit writes them
            // synchronously before the in-memory Level is updated.
            SharedPreferences.Editor editor = SettingsStore
                    .getDefaultPrefs().edit();
            editor.putInt("level_best_score_" + this.activity.currentLevel,
                    this.score);
            editor.putInt("level_best_score_seconds_" + this.activity.currentLevel,
                    this.timeSeconds);
            editor.commit();
            level.setBestScore(this.score);
            level.setBestScoreSeconds(this.timeSeconds);
        }
        ((CatchRingApplication) this.activity.getApplication()).getLevels()
                .unlockUpTo(this.activity.currentLevel + 1);
        this.activity.levelCompleteMenu.showIn(this.activity.scene);
        // musicPlayer exists only when soundEnabled is true, so the flag is checked first.
        if (this.activity.soundEnabled) {
            this.activity.musicPlayer.playHitTrack();
        }
    }

}
