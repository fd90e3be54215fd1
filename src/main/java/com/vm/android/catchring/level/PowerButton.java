/*
 * A charge button for the HUD, shown at one of three slots picked by index, with eight segments
 * along its bottom edge. While it is held, each frame raises the charge toward 1 and lights
 * round(8 × charge) segments. Touch events track whether it is held: each held event calls
 * onPress, and the first event after a hold calls onRelease with the index and the charge, then
 * the charge goes back to 0.
 */
package com.vm.android.catchring.level;

import android.graphics.PointF;

import com.vm.android.catchring.LevelScene;
import com.vm.android.catchring.TextureLoader;

import org.andengine.c.f.a_2;

public final class PowerButton extends a_2 {

    /**
     * Start position for each index. The index must be 0, 1 or 2, since all three arrays here have
     * three entries.
     */
    private static final PointF[] topSlots = {
        newPoint(64, 620),
        newPoint(196, 620),
        newPoint(326, 620)
    };
    /**
     * Positions returned by getSlotPosition. The constructor does not use them.
     */
    private static final PointF[] bottomSlots = {
        newPoint(109, 600),
        newPoint(239, 600),
        newPoint(369, 600)
    };
    public static final org.andengine.d.d.a[] colors = {
        new org.andengine.d.d.a(0.25f, 0.75f, 1f),
        new org.andengine.d.d.a(1f, 0.25f, 0.5f),
        new org.andengine.d.d.a(1f, 0.95f, 0.2f)
    };
    private org.andengine.c.f.e[] segments;
    private int filled;
    private boolean pressed;
    /**
     * Stays in [0, 1]; it is reset to 0 on every event that does not count as held.
     */
    private float charge = 0;
    private PowerButtonListener listener;
    private int index;
    /**
     * Segment count last painted, so segments are recoloured only when the count changes.
     */
    private int lastFilled = 0;

    public PowerButton(int index, LevelScene scene, TextureLoader textures,
            org.andengine.opengl.d.e bufferManager) {
        super(topSlots[index].x, topSlots[index].y, textures.getHudTexture(), bufferManager);
        this.index = index;
        e(60);
        a(colors[index]);
        scene.a((org.andengine.c.d.d) this);
        scene.m();
        // Segment i starts at x = i × slotWidth, so the eight segments split the width from c()
        // evenly.
        float slotWidth = c() / 8;

        segments = new org.andengine.c.f.e[8];
        for (int i = 0; i < 8; i++) {
            segments[i] = new org.andengine.c.f.e(i * slotWidth, 114, textures.getMenuTexture(), bufferManager);
            b(segments[i]);
        }
    }

    private static final PointF newPoint(float x, float y) {
        return new PointF(x, y);
    }

    @Override
    protected void a(final float pSecondsElapsed) {
        if (pressed) {
            // Rises 2 per second, so it is full after 0.5 s; a 0.1 s frame adds 0.2.
            charge = Math.min(1, charge + 2 * pSecondsElapsed);
        }
        // Example: charge 0.3 gives round(2.4) = 2 lit segments.
        filled = Math.round(8 * charge);
        if (lastFilled != filled) {
            lastFilled = filled;
            for (int i = 0; i < 8; i++) {
                if (i < lastFilled) {
                    // The last two values drop by 0.075 per segment: segment 0 gets (1, 0.825,
                    // 0.525) and segment 7 gets (1, 0.3, 0.0).
                    segments[i].a(1f, 0.9f - (i + 1) * 0.075f, 0.6f - (i + 1) * 0.075f);
                } else {
                    segments[i].a(1f, 1f, 1f);
                }

            }
        }
        super.a(pSecondsElapsed);
    }

    public void setListener(PowerButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 event) {

        boolean wasPressed = pressed;
        pressed = event.f() || event.g();
        a(pressed ? 1 : 0);
        if (!pressed) {
            // Reports only on the change from held to not held, so repeated release events report
            // nothing.
            if (wasPressed && listener != null) {
                listener.onRelease(index, charge);
            }
            charge = 0;
        } else {
            if (listener != null) {
                listener.onPress();
            }
        }
        return true;
    }

    public PointF getSlotPosition() {
        return bottomSlots[index];
    }
}
