/*
 * Opens BestScoresActivity from the start menu through MenuTestCase's open and reads the score
 * table one row at a time, with each row's cells joined into a string. One test checks which
 * stored bests appear and how the totals add up; the other checks that reset clears the stored
 * keys, finishes the activity and leaves the menu music playing.
 */
package com.vm.android.catchring.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vm.android.catchring.IdRes;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class BestScoresTest extends MenuTestCase {

    @Test
    public void completedLevelsWithATimeShowTheirBestAndAddUpToTheTotals() {
        prefs().edit().putInt("available_levels", 3)
                .putInt("level_best_score_1", 900).putInt("level_best_score_seconds_1", 65)
                .putInt("level_best_score_3", 700).putInt("level_best_score_seconds_3", 125)
                .putInt("level_best_score_5", 500).putInt("level_best_score_seconds_5", 30).commit();
        Activity scores = open(BestScoresActivity.class, IdRes.buttonBestScores).get();
        ViewGroup table = scores.findViewById(IdRes.tableScores);
        // The table holds 25 level rows and 24 separators between them, so level n sits at child
        // index 2(n-1); level 5, for example, is at index 8.
        assertEquals(25 + 24, table.getChildCount());
        assertEquals("1 900 1:05", row(table.getChildAt(0)));
        assertEquals("2  ", row(table.getChildAt(2)));
        assertEquals("3 700 2:05", row(table.getChildAt(4)));
        // Level 5 shows empty cells despite its stored best, because only three levels are
        // available. The totals leave it out: 900 + 700 = 1600, and 65 + 125 = 190 seconds = 3:10.
        assertEquals("5  ", row(table.getChildAt(8)));
        assertEquals("Total 1600 3:10", row(((ViewGroup) scores.findViewById(IdRes.tableTotal)).getChildAt(0)));
    }

    @Test
    public void resetClearsStoredAndLoadedBestScoresAndReturnsWithTheMusicOn() {
        prefs().edit().putInt("available_levels", 2)
                .putInt("level_best_score_2", 700).putInt("level_best_score_seconds_2", 40).commit();
        ActivityController<BestScoresActivity> scores = open(BestScoresActivity.class, IdRes.buttonBestScores);
        // Reset finishes the activity. After its pause, the first player from MenuTestCase plays
        // again and both of level 2's keys are gone.
        scores.get().findViewById(IdRes.buttonReset).performClick();
        assertTrue(scores.get().isFinishing());
        scores.pause();
        assertTrue(players.get(0).isPlaying());
        assertFalse(prefs().contains("level_best_score_2"));
        assertFalse(prefs().contains("level_best_score_seconds_2"));

        // A fresh open reads the cleared prefs, so level 2's row is empty.
        Activity again = open(BestScoresActivity.class, IdRes.buttonBestScores).get();
        assertEquals("2  ", row(((ViewGroup) again.findViewById(IdRes.tableScores)).getChildAt(2)));
    }

    private static String row(View row) {
        // Joins the cells' texts with single spaces, so empty cells leave trailing spaces, as in
        // "2  ".
        ViewGroup cells = (ViewGroup) row;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < cells.getChildCount(); i++) {
            text.append(i > 0 ? " " : "").append(((TextView) cells.getChildAt(i)).getText());
        }
        return text.toString();
    }
}
