/*
 * Receives sound enabled and volume changes as SettingsStore observes them.
 */
package com.vm.android.catchring.menu;

public interface SoundSettingsListener {

    public void onSoundVolumeChanged(float volume);

    public  void onSoundEnabledChanged(boolean enabled);
}
