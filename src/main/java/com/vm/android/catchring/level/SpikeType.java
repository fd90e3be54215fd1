/*
 * The five spike shapes, with fixed pixel sizes, child offsets, scale factors and spacings that
 * Spike uses to build its sprite and fixtures. Level data names a type by its 1-based position in
 * the declaration order.
 */
package com.vm.android.catchring.level;

import android.graphics.PointF;

/**
 * The type of spike or ground
 */
public enum SpikeType {

    /**
     * Order matters: fromNumber and getNumber both use 1-based declaration position.
     */
    WideLong, WideMedium, WideShort, Narrow, WideBig;

    public static SpikeType fromNumber(int number) {
        SpikeType[] sizes = SpikeType.values();
        // Example: 3 gives WideShort; 0, negatives and 6 or more give WideLong.
        return (number > 0 && number <= sizes.length) ? sizes[number - 1] : WideLong;
    }

    public static int count() {
        return SpikeType.values().length;
    }

    /**
     * Returns a new PointF on each call. Every constant has a case, so the trailing null is not
     * reached.
     */
    final PointF getSize() {
        switch (this) {
            case Narrow:
                return new PointF(24, 148);
            case WideBig:
                return new PointF(44, 216);
            case WideLong:
                return new PointF(22, 180);
            case WideMedium:
                return new PointF(23, 149);
            case WideShort:
                return new PointF(23, 118);
        }
        return null;
    }

    final PointF getOffset() {
        switch (this) {
            case Narrow:
                return new PointF(-6, 28);
            case WideBig:
                return new PointF(0, 27);
            case WideLong:
                return new PointF(-5, 17);
            case WideMedium:
                return new PointF(-6, 3);
            case WideShort:
                return new PointF(-3, 14);
        }
        return null;
    }

    final float getScale() {
        // Narrow 1, WideBig 4, all others 2.
        return equals(SpikeType.Narrow) ? 1f : (equals(SpikeType.WideBig) ? 4f : 2f);
    }

    final float getSpacing() {
        switch (this) {
            case WideShort:
                return 15;
            case Narrow:
                return 7;
            case WideBig:
                return 24;
        }
        // WideLong and WideMedium have no case and get 13.
        return 13;
    }

    public int getNumber() {
        int i = 1;
        for (SpikeType s : SpikeType.values()) {
            if (this.equals(s)) {
                return i;
            }
            i++;
        }
        return i;
    }
}
