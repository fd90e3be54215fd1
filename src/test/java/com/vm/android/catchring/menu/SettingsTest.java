/*
 * Checks the settings screen opened from the start menu: the sound and vibration on/off pairs and
 * the volume bar. Results are read from the app's shared preferences and from the MediaPlayers
 * that MenuTestCase records.
 */
package com.vm.android.catchring.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.vm.android.catchring.IdRes;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends MenuTestCase {

    @Test
    public void soundPairStoresTheChoiceAndPausesOrRestartsTheMenuMusicAtOnce() {
        SettingsMenuActivity settings = open(SettingsMenuActivity.class, IdRes.buttonSettings).get();
        MediaPlayer music = players.get(0);
        CompoundButton on = settings.findViewById(IdRes.toggleSoundOn);
        CompoundButton off = settings.findViewById(IdRes.toggleSoundOff);
        // The two buttons act as one choice. Checking one unchecks the other, and clicking the one
        // already checked leaves it checked.
        assertTrue(on.isChecked());
        off.performClick();
        assertFalse(on.isChecked());
        // The default passed is the opposite of the expected value, so the assertion passes only
        // if the choice was stored. The sound choice is stored and the music paused or restarted
        // at the click, not at pause.
        assertFalse(prefs().getBoolean("sound_enabled", true));
        assertFalse(music.isPlaying());
        off.performClick();
        assertTrue(off.isChecked());
        on.performClick();
        assertFalse(off.isChecked());
        assertTrue(prefs().getBoolean("sound_enabled", false));
        assertTrue(music.isPlaying());
    }

    @Test
    public void vibrationPairIsStoredWhenTheScreenPauses() {
        ActivityController<SettingsMenuActivity> settings = open(SettingsMenuActivity.class, IdRes.buttonSettings);
        CompoundButton on = settings.get().findViewById(IdRes.toggleVibroOn);
        CompoundButton off = settings.get().findViewById(IdRes.toggleVibroOff);
        // Vibration starts off. The choice is only checked after pause(), which is when this pair
        // is saved.
        assertTrue(off.isChecked());
        on.performClick();
        assertFalse(off.isChecked());
        settings.pause();
        assertTrue(prefs().getBoolean("vibro", false));
    }

    @Test
    public void volumeBarLetGoStoresTheVolumeAndSetsItOnThePlayers() {
        SettingsMenuActivity settings = open(SettingsMenuActivity.class, IdRes.buttonSettings).get();
        SeekBar seek = settings.findViewById(IdRes.seekVolume);
        assertEquals(100, seek.getProgress());
        long t = SystemClock.uptimeMillis();
        // Puts x at 40% of the track between the paddings, so letting go there sets progress 40
        // out of a starting 100.
        float x = seek.getPaddingLeft() + 0.4f * (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight());
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, seek.getProgress());
        // Progress 40 is stored as 0.4. The next two lines read the music's left channel and the
        // click sound's right channel, showing that both players got the new volume.
        assertEquals(0.4f, prefs().getFloat("sound_volume", 1f), 0.001f);
        assertEquals(0.4f, shadowOf(players.get(0)).getLeftVolume(), 0.001f);
        assertEquals(0.4f, shadowOf(players.get(1)).getRightVolume(), 0.001f);
    }
}
