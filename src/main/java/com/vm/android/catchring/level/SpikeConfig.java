/*
 * Spike settings read from one level JSON object. type, baseX, baseY and scale must be present,
 * and getInt or getDouble throws JSONException when one is missing. rotation, shift, deviation and
 * both ring goals are optional and default to 0.
 */
package com.vm.android.catchring.level;

import android.graphics.PointF;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpikeConfig {

    private SpikeType type;
    private PointF basePoint;
    private float scale = 1f;
    private int rotation = 0;
    private int shift = 0;
    private int deviation = 0;
    private int bigRingsGoal = 0;
    private int smallRingsGoal = 0;

    private SpikeConfig(SpikeType type, PointF basePoint, float scale) {
        this.type = type;
        this.basePoint = basePoint;
        this.scale = scale;
    }

    /**
     * type goes through SpikeType.fromNumber, so a number outside 1..5 becomes WideLong. baseX and
     * baseY are read as ints, so the point has whole-pixel coordinates. For example
     * {"type":3,"baseX":100,"baseY":600,"scale":1.2} gives a WideShort spike at (100, 600) with
     * all goals 0.
     */
    public static SpikeConfig fromJson(JSONObject json) throws JSONException {
        SpikeConfig config = new SpikeConfig(
                SpikeType.fromNumber(json.getInt("type")),
                new PointF(json.getInt("baseX"), json.getInt("baseY")),
                (float) json.getDouble("scale"));
        if (json.has("rotation")) {
            config.rotation = json.getInt("rotation");
        }
        if (json.has("bigRingsGoal")) {
            config.bigRingsGoal = json.getInt("bigRingsGoal");
        }
        if (json.has("smallRingsGoal")) {
            config.smallRingsGoal = json.getInt("smallRingsGoal");
        }
        if (json.has("shift")) {
            config.shift = json.getInt("shift");
        }
        if (json.has("deviation")) {
            config.deviation = json.getInt("deviation");
        }
        return config;
    }

    /**
     * @return the type
     */
    public SpikeType getType() {
        return type;
    }

    /**
     * @return the basePoint
     */
    public PointF getBasePoint() {
        return basePoint;
    }

    /**
     * @return the scale
     */
    public float getScale() {
        return scale;
    }

    /**
     * @return the rotation
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * @return the bigRingsGoal
     */
    public int getBigRingsGoal() {
        return bigRingsGoal;
    }

    /**
     * @return the smallRingsGoal
     */
    public int getSmallRingsGoal() {
        return smallRingsGoal;
    }

    /**
     * @return the shift
     */
    public int getShift() {
        return shift;
    }

    /**
     * @return the deviation
     */
    public int getDeviation() {
        return deviation;
    }
}
