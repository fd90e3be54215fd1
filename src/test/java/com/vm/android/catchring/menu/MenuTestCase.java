package com.vm.android.catchring.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;

import com.vm.android.catchring.AppTestCase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Menu screens opened as the app opens them, with every MediaPlayer the app builds recorded. */
public abstract class MenuTestCase extends AppTestCase {

    /** In build order: the menu music is built first, by the start menu; the click sound next. */
    protected final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public final void recordPlayers() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.vm.android.catchring", Context.MODE_PRIVATE);
    }

    protected static ActivityController<StartMenuActivity> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vm.android.catchring2.lite");
        return Robolectric.buildActivity(StartMenuActivity.class, launch).setup();
    }

    /** Clicks a button and returns the activity it started, checking its class. */
    protected static Intent click(Activity activity, int id, Class<?> expected) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens a screen from the start menu's button, as the user does. */
    protected static <T extends Activity> ActivityController<T> open(Class<T> screen, int button) {
        ActivityController<StartMenuActivity> start = launch();
        Intent next = click(start.get(), button, screen);
        start.pause();
        return Robolectric.buildActivity(screen, next).setup();
    }
}
