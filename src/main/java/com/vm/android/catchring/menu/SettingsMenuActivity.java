/*
 * Settings screen with two pairs of toggle buttons, vibration on/off and sound on/off, kept like
 * radio pairs, plus a volume seek bar. Checking one toggle unchecks its partner, and unchecking a
 * toggle whose partner is unchecked checks it again, so a tap cannot leave a pair with neither
 * checked. Sound choices are written as they change, vibration and sound are both written again in
 * onPause, and volume is written when the user lifts off the seek bar.
 */
package com.vm.android.catchring.menu;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.vm.android.catchring.CatchRingApplication;
import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.LayoutRes;

public class SettingsMenuActivity extends MenuActivity implements CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener {

    private ToggleButton vibroOnToggle() {
        return (ToggleButton) this.findViewById(IdRes.toggleVibroOn);
    }

    private ToggleButton vibroOffToggle() {
        return (ToggleButton) this.findViewById(IdRes.toggleVibroOff);
    }

    private ToggleButton soundOnToggle() {
        return (ToggleButton) this.findViewById(IdRes.toggleSoundOn);
    }

    private ToggleButton soundOffToggle() {
        return (ToggleButton) this.findViewById(IdRes.toggleSoundOff);
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean checked) {
        ((CatchRingApplication) getApplication()).playGameMusic();
        // Unchecking the partner fires this listener again with checked false; that nested call
        // sees this toggle already checked and does nothing.
        if (checked) {
            if (v.getId() == IdRes.toggleVibroOn) {
                vibroOffToggle().setChecked(false);
            } else if (v.getId() == IdRes.toggleVibroOff) {
                vibroOnToggle().setChecked(false);
            } else if (v.getId() == IdRes.toggleSoundOn) {
                soundOffToggle().setChecked(false);
                getSettings().setSoundEnabled(true);
            } else if (v.getId() == IdRes.toggleSoundOff) {
                soundOnToggle().setChecked(false);
                getSettings().setSoundEnabled(false);
            }
        } else {
            // Tapping the checked toggle of a pair unchecks it; since its partner is unchecked
            // too, it is checked straight back, so the tap changes nothing.
            if (v.getId() == IdRes.toggleVibroOn) {
                if (!vibroOffToggle().isChecked()) {
                    v.setChecked(true);
                }
            } else if (v.getId() == IdRes.toggleVibroOff) {
                if (!vibroOnToggle().isChecked()) {
                    v.setChecked(true);
                }
            } else if (v.getId() == IdRes.toggleSoundOn) {
                if (!soundOffToggle().isChecked()) {
                    v.setChecked(true);
                }
            } else if (v.getId() == IdRes.toggleSoundOff) {
                if (!soundOnToggle().isChecked()) {
                    v.setChecked(true);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.settingsMenu);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // Listeners are attached before the stored values are applied, so these setChecked calls
        // also run onCheckedChanged, which unchecks the partner and writes the stored sound flag
        // again.
        vibroOnToggle().setOnCheckedChangeListener(this);
        vibroOffToggle().setOnCheckedChangeListener(this);
        soundOnToggle().setOnCheckedChangeListener(this);
        soundOffToggle().setOnCheckedChangeListener(this);
        if (getSettings().isVibro()) {
            vibroOnToggle().setChecked(true);
        } else {
            vibroOffToggle().setChecked(true);
        }
        if (getSettings().isSoundEnabled()) {
            soundOnToggle().setChecked(true);
        } else {
            soundOffToggle().setChecked(true);
        }
        SeekBar seek = (SeekBar) this.findViewById(IdRes.seekVolume);
        // Volume maps to progress by a factor of 100, e.g. 0.75 becomes 75.
        seek.setProgress((int) (100f * getSettings().getSoundVolume()));
        seek.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onPause() {
        // Saved before super.onPause; vibration is stored only here, never in onCheckedChanged.
        getSettings().setVibro(vibroOnToggle().isChecked());
        getSettings().setSoundEnabled(soundOnToggle().isChecked());
        super.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ((CatchRingApplication) getApplication()).playGameMusic();
        // Only the final position is stored, e.g. progress 40 becomes 0.4f; dragging writes
        // nothing since onProgressChanged is empty.
        float volume = seekBar.getProgress() / 100f;
        getSettings().setSoundVolume(volume);
    }

}
