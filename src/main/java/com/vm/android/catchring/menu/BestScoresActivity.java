/*
 * Fills the best-scores screen with one table row per level and a totals table below it. A row
 * shows best score and time only for levels counted as completed that have a recorded time, and
 * only those add to the totals. The reset button clears all best scores through the shared level
 * list and closes the screen with finishInternally, so the menu music is not paused on the way
 * back.
 */
package com.vm.android.catchring.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.vm.android.catchring.CatchRingApplication;
import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.LayoutRes;
import com.vm.android.catchring.level.Level;
import com.vm.android.catchring.level.LevelList;

import java.text.MessageFormat;
import java.util.List;

public class BestScoresActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Splits whole seconds into minutes and a seconds part, e.g. 125 gives 2 and 5, rendered as
     * "2:05" because the 00 pattern pads 5 to 05.
     */
    private static String formatTime(int seconds) {
        int minutes = seconds / 60;
        int sec = seconds % 60;
        return MessageFormat.format("{0,number}:{1,number,00}", minutes, sec);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == IdRes.buttonReset) {
            ((CatchRingApplication) getApplication()).getLevels().resetBestScores();
            finishInternally();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.bestScores);
        TableLayout table = (TableLayout) findViewById(IdRes.tableScores);
        LayoutInflater inflater = LayoutInflater.from(this);
        LevelList levels = ((CatchRingApplication) getApplication()).getLevels();
        int completedLevels = levels.countCompleted();
        int totalScoreSeconds = 0;
        int totalScore = 0;
        for (Level level : (List<Level>) levels.getLevels()) {
            // A separator is inflated before every level whose number is above 1, so separators
            // fall between rows rather than above the first one.
            if (level.getNumber() > 1) {
                table.addView(inflater.inflate(LayoutRes.scoreSeparator, null));
            }
            TableRow row = (TableRow) inflater.inflate(LayoutRes.scoreRow, null);
            table.addView(row);
            ((TextView) row.findViewById(IdRes.textLevelNumber)).setText(String.valueOf(level.getNumber()));
            // Levels past the completed count, or with no positive best time, keep the row's
            // layout values and add nothing to the totals; with 3 completed levels only levels 1
            // to 3 can be filled.
            if (level.getNumber() <= completedLevels && level.getBestScoreSeconds() > 0) {
                ((TextView) row.findViewById(IdRes.textScore)).setText(String.valueOf(level.getBestScore()));
                ((TextView) row.findViewById(IdRes.textTime)).setText(
                        formatTime(level.getBestScoreSeconds()));
                totalScore += level.getBestScore();
                totalScoreSeconds += level.getBestScoreSeconds();
            }
        }
        TableLayout tableTotal = (TableLayout) findViewById(IdRes.tableTotal);
        ((TextView) tableTotal.findViewById(IdRes.textScore)).setText(String.valueOf(totalScore));
        ((TextView) tableTotal.findViewById(IdRes.textTime)).setText(formatTime(totalScoreSeconds));
        findViewById(IdRes.buttonReset).setOnClickListener(this);
    }
}
