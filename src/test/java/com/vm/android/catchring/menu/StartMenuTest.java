/*
 * Checks the start menu: its looping menu music across screens, Back behaviour, the sound-off
 * setting, and where each button leads. Screens are moved through by hand with ActivityController
 * calls in the order Android would make them. A started intent is passed to the next screen's
 * controller, and the music is followed through players.get(0).
 */
package com.vm.android.catchring.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;

import com.vm.android.catchring.IdRes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartMenuTest extends MenuTestCase {

    @Test
    public void menuMusicLoopsAcrossMenuScreensAndPausesWhenTheAppIsLeft() {
        ActivityController<StartMenuActivity> start = launch();
        MediaPlayer music = players.get(0);
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());

        Intent play = click(start.get(), IdRes.buttonPlay, PlayMenuActivity.class);
        // The music keeps playing after the start menu pauses and stops and the play menu is set
        // up. Going from one menu screen to the next does not pause it.
        start.pause().stop();
        assertTrue(music.isPlaying());
        ActivityController<PlayMenuActivity> menu = Robolectric.buildActivity(PlayMenuActivity.class, play).setup();
        assertTrue(music.isPlaying());

        // Pausing the only screen that is showing, as when leaving the app, pauses the music;
        // resuming plays it again.
        menu.pause();
        assertFalse(music.isPlaying());
        menu.resume();
        assertTrue(music.isPlaying());
    }

    @Test
    public void backStaysInTheAppFromInnerScreensButLeavesItFromTheStartMenu() {
        ActivityController<StartMenuActivity> start = launch();
        MediaPlayer music = players.get(0);
        Intent scores = click(start.get(), IdRes.buttonBestScores, BestScoresActivity.class);
        start.pause().stop();
        ActivityController<BestScoresActivity> inner = Robolectric.buildActivity(BestScoresActivity.class, scores).setup();
        // Back finishes the inner screen, but the music still plays after it pauses, because the
        // user is returning into the app.
        pressBack(inner.get());
        inner.pause();
        assertTrue(music.isPlaying());
        // Brings the start menu back as a user's return would, before Back is pressed on it.
        start.restart().resume();
        pressBack(start.get());
        start.pause();
        // Back from the start menu finishes it, and its pause then stops the music.
        assertFalse(music.isPlaying());
    }

    @Test
    public void soundOffPlaysNeitherMenuMusicNorClicks() {
        prefs().edit().putBoolean("sound_enabled", false).commit();
        click(launch().get(), IdRes.buttonPlay, PlayMenuActivity.class);
        // With sound off, no MediaPlayer is built at all, neither at launch nor on the click.
        assertTrue(players.isEmpty());
    }

    @Test
    public void buttonsStartTheirScreensAndEachClickPlaysTheClickSound() {
        StartMenuActivity start = launch().get();
        click(start, IdRes.buttonPlay, PlayMenuActivity.class);
        MediaPlayer clickSound = players.get(1);
        assertTrue(clickSound.isPlaying());
        // Pausing the click sound makes the next assertion show that the following click played it
        // again.
        clickSound.pause();
        click(start, IdRes.buttonSettings, SettingsMenuActivity.class);
        assertTrue(clickSound.isPlaying());
        click(start, IdRes.buttonBestScores, BestScoresActivity.class);

        // The social button starts a VIEW intent for a link rather than a class. It is checked by
        // resolving it through the package manager instead of through click().
        start.findViewById(IdRes.buttonSocial).performClick();
        Intent social = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        assertEquals(Uri.parse("catchringlite://social"), social.getData());
        assertEquals(SocialMenuActivityLite.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(social, 0).activityInfo.name);
    }

    private static void pressBack(Activity activity) {
        // Sends both key down and key up, as a full press of Back. The activity must be finishing
        // afterwards.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
