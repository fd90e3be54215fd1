/*
 * Runs the play menu under the full application class and checks what the lite build limits. Quick
 * play over six completed levels, through PlayMenuTest.quickPlayPicks(6, 80), can yield every
 * level from 1 to 6, and the level grid opens the sixth level but not the seventh.
 */
package com.vm.android.catchring.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;

import com.vm.android.catchring.CatchRingApplication;
import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.ImageIds;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The full application class sets no level cap. */
@Config(application = CatchRingApplication.class)
public class FullVersionTest extends MenuTestCase {

    @Test
    public void quickPlayMayPickAnyCompletedLevel() {
        assertEquals("[1, 2, 3, 4, 5, 6]", PlayMenuTest.quickPlayPicks(6, 80));
    }

    @Test
    public void gridOpensEveryCompletedLevelAndNoOther() {
        prefs().edit().putInt("available_levels", 6).commit();
        PlayMenuActivity menu = open(PlayMenuActivity.class, IdRes.buttonPlay).get();
        GridView grid = PlayMenuTest.selectLevel(menu);
        // The seventh cell, at index 6, is disabled, and clicking it starts nothing.
        View seventh = grid.getChildAt(6);
        assertFalse(seventh.isEnabled());
        grid.performItemClick(seventh, 6, 6);
        assertNull(shadowOf(menu).getNextStartedActivity());
        View sixth = grid.getChildAt(5);
        assertEquals(ImageIds.levelCompleted, PlayMenuTest.drawableOf(sixth.findViewById(IdRes.levelImage)));
        assertTrue(sixth.isEnabled());
        // The sixth cell shows the completed image and starts the game with level_number 6; grid
        // positions are zero-based, so position 5 is level 6.
        grid.performItemClick(sixth, 5, 5);
        assertEquals(6, shadowOf(menu).getNextStartedActivity().getIntExtra("level_number", 0));
    }
}
