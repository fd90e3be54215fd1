/*
 * Drives the play menu the way a user reaches it, through the start menu's Play button, and checks
 * quick play's choice of level and the two-page level grid. Some tests first seed
 * "available_levels" in the app's shared preferences so the menu reads it when it opens. Each test
 * then clicks real views, idles the main looper so posted work runs, and reads back the started
 * intent or the resource id of the image a view shows.
 */
package com.vm.android.catchring.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.vm.android.catchring.CatchRingGameActivity;
import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.ImageIds;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class PlayMenuTest extends MenuTestCase {

    @Test
    public void quickPlayStartsARandomCompletedLevelNeverAboveTheLiteCap() {
        // Ten levels are available but only 1 to 4 ever come up, and all four appear in 60 random
        // draws. The chance of missing one of the four is about 4 × 0.75^60, roughly 1.3e-7.
        assertEquals("[1, 2, 3, 4]", quickPlayPicks(10, 60));
    }

    /** With that many levels available, the levels quick play starts over that many tries. */
    static String quickPlayPicks(int availableLevels, int tries) {
        // commit() writes synchronously, so the value is stored before open() builds the menu that
        // reads it.
        prefs().edit().putInt("available_levels", availableLevels).commit();
        PlayMenuActivity menu = open(PlayMenuActivity.class, IdRes.buttonPlay).get();
        // The TreeSet drops repeats and sorts, so its toString lists the distinct levels in
        // ascending order, whatever order they were drawn in.
        Set<Integer> picked = new TreeSet<>();
        for (int i = 0; i < tries; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // from that pass's click. A missing extra would add the default 0 to the set.
            picked.add(click(menu, IdRes.buttonQuickPlay, CatchRingGameActivity.class)
                    .getIntExtra("level_number", 0));
        }
        return picked.toString();
    }

    @Test
    public void selectLevelShowsTwoPagesThatAFlingFlipsAndBackCloses() {
        // No level count is seeded here, yet the grid's size does not depend on it: 24 items on
        // the first page and 1 on the second make 25 levels, and one indicator dot per page.
        PlayMenuActivity menu = open(PlayMenuActivity.class, IdRes.buttonPlay).get();
        GridView first = selectLevel(menu);
        assertEquals(View.GONE, menu.findViewById(IdRes.panelPlayMenu).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(IdRes.panelLevelSelect).getVisibility());
        assertEquals(24, first.getAdapter().getCount());
        assertEquals(1, ((GridView) menu.findViewById(IdRes.gridLevelsSecond)).getAdapter().getCount());
        ViewGroup dots = (ViewGroup) menu.findViewById(IdRes.flipperIndicator);
        assertEquals(2, dots.getChildCount());
        assertEquals(ImageIds.dotSelected, drawableOf(dots.getChildAt(0)));

        // A swipe from x 300 to x 20 is leftward and shows the next page, index 1. The selected
        // dot image then moves from the first dot to the second.
        fling(first, 300, 20);
        assertEquals(1, ((ViewFlipper) menu.findViewById(IdRes.levelFlipper)).getDisplayedChild());
        assertEquals(ImageIds.dotUnselected, drawableOf(dots.getChildAt(0)));
        assertEquals(ImageIds.dotSelected, drawableOf(dots.getChildAt(1)));

        // Back returns to the play menu panel inside the same activity; it does not leave the
        // screen.
        menu.findViewById(IdRes.buttonBack).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(IdRes.panelPlayMenu).getVisibility());
        assertEquals(View.GONE, menu.findViewById(IdRes.panelLevelSelect).getVisibility());
    }

    @Test
    public void gridOpensCompletedLevelsUpToTheLiteCapOnly() {
        // With 6 levels available, level 4 opens and level 5 does not, so the grid caps at 4, as
        // quick play does.
        prefs().edit().putInt("available_levels", 6).commit();
        PlayMenuActivity menu = open(PlayMenuActivity.class, IdRes.buttonPlay).get();
        GridView grid = selectLevel(menu);
        // The first page starts at level 1, so child index 3 is level 4 and index 4 is level 5.
        View fourth = grid.getChildAt(3);
        assertEquals(ImageIds.levelCompleted, drawableOf(fourth.findViewById(IdRes.levelImage)));
        assertTrue(fourth.isEnabled());
        View fifth = grid.getChildAt(4);
        assertEquals(ImageIds.level, drawableOf(fifth.findViewById(IdRes.levelImage)));
        assertFalse(fifth.isEnabled());

        // Clicking the disabled item starts nothing. Clicking position 3 starts level 4, so a
        // position maps to level position + 1.
        grid.performItemClick(fifth, 4, 4);
        assertNull(shadowOf(menu).getNextStartedActivity());
        grid.performItemClick(fourth, 3, 3);
        assertEquals(4, shadowOf(menu).getNextStartedActivity().getIntExtra("level_number", 0));
    }

    /** Opens the level grid and lays it out; returns the first page. */
    static GridView selectLevel(Activity menu) {
        menu.findViewById(IdRes.buttonSelectLevel).performClick();
        // Runs the click's posted work, such as showing the panel and laying out the grid, before
        // the grid's children are read.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.findViewById(IdRes.gridLevelsFirst);
    }

    static int drawableOf(View image) {
        // Robolectric records the resource id each drawable was loaded from, so comparing ids
        // tells which image a view shows.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** A quick horizontal swipe on a page, from x1 to x2. */
    static void fling(View page, float x1, float x2) {
        long t = SystemClock.uptimeMillis();
        // All three events share down time t, which makes them one gesture at y = 100. The events
        // fall at 0, 20 and 40 ms, so a swipe from 300 to 20 covers 280 px in 40 ms. The final 0
        // is the meta state.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
