/*
 * Resolves the lite package's launch intent and opens StartMenuActivity with it, checking that the
 * start menu's four buttons carry their English labels.
 */
package com.vm.android.catchring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.vm.android.catchring.menu.StartMenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensStartMenuWithItsButtons() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vm.android.catchring2.lite");
        Activity activity = Robolectric.buildActivity(StartMenuActivity.class, launch).setup().get();
        // The class has no @Config, unlike FullVersionTest, so the manifest's application class is
        // used, and the test expects the lite one.
        assertTrue(activity.getApplication() instanceof CatchRingApplicationLite);
        assertEquals("Play", ((Button) activity.findViewById(IdRes.buttonPlay)).getText().toString());
        assertEquals("Settings", ((Button) activity.findViewById(IdRes.buttonSettings)).getText().toString());
        assertEquals("Best scores", ((Button) activity.findViewById(IdRes.buttonBestScores)).getText().toString());
        assertEquals("Social", ((Button) activity.findViewById(IdRes.buttonSocial)).getText().toString());
    }
}
