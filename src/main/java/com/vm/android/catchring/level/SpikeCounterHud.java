/*
 * An entity placed under a spike that shows "count/goal" text with an icon for each ring size
 * whose goal is above zero. Which rows exist is fixed at construction. Each call to updateCounts
 * rewrites the text from the spike and re-attaches each element's own DelayedModifier after
 * calling a() on it.
 */
package com.vm.android.catchring.level;

import android.graphics.RectF;

import java.text.MessageFormat;

import org.andengine.c.a_2;
import org.andengine.c.g.b_2;
import com.vm.android.catchring.LevelScene;
import com.vm.android.catchring.modifier.DelayedModifier;

public final class SpikeCounterHud extends a_2 {

    private b_2 bigRingsText;
    private org.andengine.c.f.e bigRingsIcon;
    private org.andengine.c.a.a bigRingsTextModifier;
    private b_2 smallRingsText;
    private org.andengine.c.f.e smallRingsIcon;
    private org.andengine.c.a.a smallRingsTextModifier;
    private org.andengine.c.a.a bigRingsIconModifier;
    private org.andengine.c.a.a smallRingsIconModifier;
    private boolean hasBigRings, hasSmallRings;

    /**
     *
     * @param spike the spike this hud shows counts for
     * @param scene the scene for this hud
     */
    public SpikeCounterHud(Spike spike, LevelScene scene) {
        e(-8);
        RectF groundBounds = spike.computeBounds();
        // Uses the pixel bounds around the base point. x is clamped to at least 30, so a spike
        // centred at 60 puts the HUD at x = 30, and the y is 5 pixels below the bounds.
        a(Math.max(groundBounds.centerX() - 50, 30), groundBounds.bottom + 5);
        float iconScale = 0.8f;
        // Read once; a goal set after construction adds no row. When a flag is false its text,
        // icon and modifiers stay null, so every use checks the flag first.
        hasBigRings = spike.getBigRingGoal() > 0;
        hasSmallRings = spike.getSmallRingGoal() > 0;
        float iconPad = -6;
        if (hasBigRings) {
            bigRingsText = new b_2(20, 0, scene.getTextures().getFont(),
                    "", 5, scene.getVertexBufferManager());
            bigRingsText.f(0.7f);
            bigRingsText.a(770, 1);
            bigRingsTextModifier = createModifier();
            b(bigRingsText);
            bigRingsIcon = new org.andengine.c.f.e(iconPad, 6, scene.getTextures().getLauncherTexture(), scene.getVertexBufferManager());
            bigRingsIcon.f(iconScale);
            bigRingsIcon.a(770, 1);
            bigRingsIconModifier = createModifier();
            b(bigRingsIcon);
        }
        if (hasSmallRings) {
            // With a big-ring row the small row is moved down 30 pixels for the text and to 36 for
            // the icon, stacking under it; without one it takes the top position.
            smallRingsText = new b_2(20, hasBigRings ? 30 : 0, scene.getTextures().getFont(),
                    "", 5, scene.getVertexBufferManager());
            smallRingsText.f(0.7f);
            smallRingsText.a(770, 1);
            smallRingsTextModifier = createModifier();
            b(smallRingsText);
            smallRingsIcon = new org.andengine.c.f.e(iconPad + 4, hasBigRings ? 36 : 6, scene.getTextures().getLauncherTexture(), scene.getVertexBufferManager());
            smallRingsIcon.f(0.5f);
            smallRingsIcon.a(770, 1);
            smallRingsIconModifier = createModifier();
            b(smallRingsIcon);
        }
    }

    /**
     * Each text and icon gets its own instance, so an element is never handed a modifier that
     * another element holds.
     */
    private static org.andengine.c.a.a createModifier() {
        org.andengine.c.a.a modifier = new DelayedModifier();
        modifier.f();
        return modifier;
    }

    /**
     * Updates count using data from spike
     *
     * @param spike the spike used for this HUD
     */
    public void updateCounts(Spike spike) {

        if (hasBigRings) {
            // Example: 2 of 3 rings shows "2/3". MessageFormat applies locale digit grouping, so
            // 1000 would show as "1,000".
            bigRingsText.a(MessageFormat.format("{0}/{1}", spike.getBigRings(), spike.getBigRingGoal()));
            bigRingsTextModifier.a();
            bigRingsText.a(bigRingsTextModifier);
            bigRingsIconModifier.a();
            bigRingsIcon.a(bigRingsIconModifier);
        }
        if (hasSmallRings) {
            smallRingsText.a(MessageFormat.format("{0}/{1}", spike.getSmallRings(), spike.getSmallRingGoal()));
            smallRingsTextModifier.a();
            smallRingsText.a(smallRingsTextModifier);
            smallRingsIconModifier.a();
            smallRingsIcon.a(smallRingsIconModifier);
        }
    }
}
