/*
 * Holds one level's layout, parsed from JSON, alongside progress state that the level list fills
 * in from saved preferences. Parsing happens only through fromJson. On any JSON error fromJson
 * logs and returns null, so callers must check the result.
 */
package com.vm.android.catchring.level;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Level {
    private int number;
    private SpikeConfig[] spikes;
    private int smallRings = 0;
    private int bigRings = 0;
    private boolean completed = false;
    /**
     * Integer.MIN_VALUE marks that no best score has been recorded; reset restores it.
     */
    private int bestScore = Integer.MIN_VALUE;
    private int bestScoreSeconds = 0;

    private Level(int number) {
        this.number = number;
    }

    public static Level fromJson(JSONObject json) {
        try {
            // levelNumber and spikes are required; both ring counts are optional and stay 0 when
            // absent.
            Level level = new Level(json.getInt("levelNumber"));

            if (json.has("bigRingsNumber")) {
                level.bigRings = json.getInt("bigRingsNumber");
            }

            if (json.has("smallRingsNumber")) {
                level.smallRings = json.getInt("smallRingsNumber");
            }

            JSONArray spikes = json.getJSONArray("spikes");

            int spikeCount = spikes.length();

            // An empty spikes array yields a zero-length array, not null.
            level.spikes = new SpikeConfig[spikeCount];
            for (int i = 0; i < spikeCount; i++) {
                level.spikes[i] = SpikeConfig.fromJson(spikes.getJSONObject(i));
            }

            return level;
        } catch (JSONException e) {
            Log.e("CatchRing", "error parsing level json", e);
            return null;
        }
    }

    public int getNumber() {
        return number;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setBestScoreSeconds(int bestScoreSeconds) {
        this.bestScoreSeconds = bestScoreSeconds;
    }

    public SpikeConfig[] getSpikes() {
        return spikes;
    }

    public int getSmallRings() {
        return smallRings;
    }

    public int getTotalRings() {
        // For example, 3 small and 2 big rings give 5.
        return smallRings + bigRings;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getBestScore() {
        return bestScore;
    }

    /**
     * Clears best score and its seconds only; the completed flag is left as is.
     */
    public void reset() {
        bestScore = Integer.MIN_VALUE;
        bestScoreSeconds = 0;
    }

    public int getBestScoreSeconds() {
        return bestScoreSeconds;
    }
}
