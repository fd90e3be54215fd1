/*
 * Reads and writes game settings in one private preferences file, with sound enabled and volume
 * cached in fields loaded once in the constructor. Setters only commit to the file; the cache and
 * the optional SoundSettingsListener update afterwards through onSharedPreferenceChanged, for
 * which the constructor registers this object. Vibration is not cached and is read from the file
 * each time. close unregisters and drops the context, so after it only the two cached getters
 * still work.
 */
package com.vm.android.catchring.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.vm.android.catchring.CatchRingApplication;
import com.vm.android.catchring.menu.SoundSettingsListener;

public final class SettingsStore implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("com.vm.android.catchring", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getDefaultPrefs() {
        return getPrefs(CatchRingApplication.getAppContext());
    }

    private Context context;
    private SoundSettingsListener listener;

    private boolean soundEnabled = true;
    private float soundVolume = 1.0f;

    public SettingsStore(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences("com.vm.android.catchring",
                Context.MODE_PRIVATE);
        soundEnabled = prefs.getBoolean("sound_enabled", true);
        // Missing keys default to sound on and full volume, 1.0.
        soundVolume = prefs.getFloat("sound_volume", 1f);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public final void close() {
        SharedPreferences prefs = context.getSharedPreferences("com.vm.android.catchring",
                Context.MODE_PRIVATE);
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        // Any later method that opens the preferences would throw NullPointerException on this
        // null context.
        context = null;
    }

    public final boolean isVibro() {
        SharedPreferences prefs = context.getSharedPreferences("com.vm.android.catchring",
                Context.MODE_PRIVATE);
        return prefs.getBoolean("vibro", false);
    }

    public final void setVibro(boolean selected) {
        SharedPreferences prefs = context.getSharedPreferences("com.vm.android.catchring",
                Context.MODE_PRIVATE);
        prefs.edit().putBoolean("vibro", selected).commit();
    }

    /**
     * Returns the cached value, which reflects a setter's write only once the change callback has
     * run.
     */
    public final boolean isSoundEnabled() {
        return soundEnabled;
    }

    public final void setSoundEnabled(boolean selected) {
        SharedPreferences prefs = context.getSharedPreferences("com.vm.android.catchring",
                Context.MODE_PRIVATE);
        prefs.edit().putBoolean("sound_enabled", selected).commit();
    }

    public final float getSoundVolume() {
        return soundVolume;
    }

    public final void setSoundVolume(float volume) {
        SharedPreferences prefs = context.getSharedPreferences("com.vm.android.catchring",
                Context.MODE_PRIVATE);
        prefs.edit().putFloat("sound_volume", volume).commit();
    }

    public final void setListener(SoundSettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys other than these two, such as vibro, are ignored here.
        if ("sound_enabled".equals(key)) {
            // The cached value serves as the default if the key was removed.
            this.soundEnabled = sharedPreferences.getBoolean("sound_enabled", soundEnabled);
            if (listener != null) {
                listener.onSoundEnabledChanged(soundEnabled);
            }
        } else if ("sound_volume".equals(key)) {
            this.soundVolume = sharedPreferences.getFloat("sound_volume", soundVolume);
            if (listener != null) {
                listener.onSoundVolumeChanged(soundVolume);
            }
        }
    }

}
