package com.vm.android.catchring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.vm.android.catchring.menu.StartMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void launcherOpensStartMenuWithItsButtons() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vm.android.catchring2.lite");
        Activity activity = Robolectric.buildActivity(StartMenuActivity.class, launch).setup().get();
        assertTrue(activity.getApplication() instanceof CatchRingApplicationLite);
        assertEquals("Play", ((Button) activity.findViewById(IdRes.buttonPlay)).getText().toString());
        assertEquals("Settings", ((Button) activity.findViewById(IdRes.buttonSettings)).getText().toString());
        assertEquals("Best scores", ((Button) activity.findViewById(IdRes.buttonBestScores)).getText().toString());
        assertEquals("Social", ((Button) activity.findViewById(IdRes.buttonSocial)).getText().toString());
    }
}
