/*
 * Loads every level from the levels.json asset at construction and merges in saved progress. The
 * first available_levels entries (default 1) are marked completed, and any stored best score and
 * its seconds are attached. Levels are addressed 1-based. Unlocking and score resets write back
 * through the default preferences and commit at once.
 */
package com.vm.android.catchring.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import com.vm.android.catchring.settings.SettingsStore;
import com.vm.android.catchring.settings.StreamUtils;

public final class LevelList {
    private final List levels = new ArrayList();

    public LevelList(Context context) {
        loadLevels(context);
    }

    private void loadLevels(Context context) {
        try {
            SharedPreferences prefs = SettingsStore.getPrefs(context);
            int availableLevels = prefs.getInt("available_levels", 1);

            InputStream levelsStream = context.getAssets().open("levels.json");
            try {
                String json = StreamUtils.readString(levelsStream);

                JSONArray array = new JSONArray(json);

                int levelCount = array.length();

                // A level that fails to parse is skipped, so later entries take lower list
                // positions and lower score keys.
                for (int i = 0; i < levelCount; i++) {
                    Level level = Level.fromJson(array.getJSONObject(i));
                    if (level != null) {
                        level.setCompleted(i < availableLevels);

                        // Score keys are numbered from 1 by position in this list, as the game
                        // stores them.
                        String levelPrefKey = "level_best_score_" + (levels.size() + 1);
                        String scoreSecondsPrefKey = "level_best_score_seconds_" + (levels.size() + 1);

                        if (prefs.contains(levelPrefKey)) {
                            level.setBestScore(prefs.getInt(levelPrefKey, Integer.MIN_VALUE));
                            level.setBestScoreSeconds(prefs.getInt(scoreSecondsPrefKey, 0));
                        }

                        levels.add(level);
                    }
                }
            } finally {
                if (levelsStream != null) levelsStream.close();
            }
        } catch (Exception e) {
            // Any exception, such as a missing asset or bad JSON, is logged, and the list keeps
            // the levels added so far.
            Log.e("CatchRing", "error loading levels", e);
        }
    }

    public Level getLevel(int level) {
        // Takes a 1-based number: level 1 is index 0, and a number above the count gives null.
        return levels.size() >= level ? (Level) levels.get(level-1) : null;
    }

    public List getLevels() {
        return levels;
    }

    public int getCount() {
        return levels.size();
    }

    /**
     * Stores the higher of the given level and the completed run counted before this call, so
     * unlocking level 2 when 3 are done keeps 3. The in-memory flag is then set if that level
     * exists.
     */
    public void unlockUpTo(int level) {
        SettingsStore.getDefaultPrefs()
                .edit()
                .putInt("available_levels", Math.max(level, countCompleted()))
                .commit();

        if (level <= levels.size()) {
            getLevel(level).setCompleted(true);
        }
    }

    /**
     * Counts only the leading run of completed levels: flags true, true, false, true give 2.
     */
    public int countCompleted() {
        int completed = 0;

        for (Iterator iterator = levels.iterator(); iterator.hasNext();) {
            if (((Level) iterator.next()).isCompleted()) {
                completed++;
            } else {
                break;
            }
        }

        return completed;
    }

    public void resetBestScores() {
        SharedPreferences.Editor prefsEditor = SettingsStore.getDefaultPrefs().edit();

        int position = 0;
        for (Iterator iterator = levels.iterator(); iterator.hasNext();) {
            Level level = (Level) iterator.next();
            // Each in-memory score is reset as well as its two stored keys being removed.
            level.reset();

            // Removed by position, the number they are stored under.
            position++;
            prefsEditor.remove("level_best_score_" + position);
            prefsEditor.remove("level_best_score_seconds_" + position);
        }

        prefsEditor.commit();
    }
}
