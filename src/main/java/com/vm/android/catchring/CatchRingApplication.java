/*
 * Keeps the process-wide state the game screens share: the settings store, the lazily built level
 * list, and two music players for the menu and game tracks. onCreate must run first: it stores the
 * static context, creates the settings, and registers this object as the settings listener. After
 * that, sound on/off and volume changes come back through the listener methods. Each player is
 * built from a raw resource on first play, takes the stored volume, and is kept until onTerminate
 * releases it. The lite subclass overrides the level cap, the version flag and the market hook.
 */
package com.vm.android.catchring;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.vm.android.common.AudioControl;
import com.vm.android.common.DialogHelper;
import com.vm.android.catchring.level.LevelList;
import com.vm.android.catchring.menu.SoundSettingsListener;
import com.vm.android.catchring.settings.SettingsStore;

import java.io.IOException;

public class CatchRingApplication extends Application implements
        AudioControl, SoundSettingsListener {

    /**
     * Static so code without a Context can reach the application. It is null until onCreate runs.
     */
    private static Context appContext;
    private SettingsStore settings;
    private LevelList levels;

    /**
     * Both players stay null until their play method first runs, and are then reused for the life
     * of the process.
     */
    private MediaPlayer menuMusic;
    private MediaPlayer gameMusic;
    private DialogHelper disposable;
    private boolean musicEnabled = true;

    /**
     * Returns null for a null context and the context itself when it is already the application.
     * Any other context is cast via getApplicationContext, which throws ClassCastException if the
     * process runs a different Application class.
     */
    public static final CatchRingApplication getInstance(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof CatchRingApplication) {
            return (CatchRingApplication) context;
        } else {
            return (CatchRingApplication) context.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns -1 here; the lite subclass returns 4. ScoreSubmitter compares against it only when
     * isLiteVersion is true.
     */
    public int getMaxLevel() {
        return -1;
    }

    /**
     * Applies the same value to the left and right channels of each player that exists. A player
     * created later gets the stored volume from its own play method.
     */
    private void applyVolume(float volume) {
        if (this.menuMusic != null) {
            this.menuMusic.setVolume(volume, volume);
        }
        if (this.gameMusic != null) {
            this.gameMusic.setVolume(volume, volume);
        }
    }

    @Override
    public final void onSoundEnabledChanged(boolean enabled) {
        if (enabled) {
            playMenuMusic();
        } else {
            pauseMenuMusic();
        }
    }

    @Override
    public final void onSoundVolumeChanged(float volume) {
        applyVolume(volume);
    }

    protected boolean isLiteVersion() {
        return false;
    }

    public void openMarketPage() {
    }

    public final SettingsStore getSettings() {
        return this.settings;
    }

    public final void playMenuMusic() {
        if (this.settings.isSoundEnabled()) {
            if (this.menuMusic == null) {
                AssetFileDescriptor descriptor = null;
                try {
                    // Raw resources sit inside the package file, so the player needs the
                    // descriptor together with its start offset and length, not only the file
                    // descriptor.
                    descriptor = getResources().openRawResourceFd(RawIds.menuMusic);
                    this.menuMusic = new MediaPlayer();
                    this.menuMusic.setDataSource(
                            descriptor.getFileDescriptor(),
                            descriptor.getStartOffset(),
                            descriptor.getLength()
                    );
                    // MediaPlayer allows the caller to close the descriptor once setDataSource
                    // returns; the player keeps its own reference.
                    descriptor.close();
                    this.menuMusic.setLooping(true);
                    this.menuMusic.prepare();
                    applyVolume(this.settings.getSoundVolume());
                } catch (Exception ex) {
                    Log.e("CatchRing", "error playing music in menu", ex);
                    if (descriptor != null) {
                        try {
                            descriptor.close();
                        } catch (IOException e) {}
                    }
                }
            }
            // Seeks to 0 before starting, so playing after a pause restarts the track from the
            // beginning, not from the paused point.
            if (!this.menuMusic.isPlaying()) {
                this.menuMusic.seekTo(0);
                this.menuMusic.start();
            }
        }
    }

    public final void pauseMenuMusic() {
        if (this.menuMusic != null) {
            this.menuMusic.pause();
        }
    }

    public final void playGameMusic() {
        if (this.settings.isSoundEnabled()) {
            if (this.gameMusic == null) {
                AssetFileDescriptor descriptor = null;
                try {
                    descriptor = getResources().openRawResourceFd(RawIds.gameMusic);
                    this.gameMusic = new MediaPlayer();
                    this.gameMusic.setDataSource(
                            descriptor.getFileDescriptor(),
                            descriptor.getStartOffset(),
                            descriptor.getLength()
                    );
                    descriptor.close();
                    // Unlike the menu track, setLooping is not called, so this track plays once
                    // per start.
                    this.gameMusic.prepare();
                    applyVolume(this.settings.getSoundVolume());
                } catch (Exception ex) {
                    Log.e("CatchRing", "error playing music in menu", ex);
                    if (descriptor != null) {
                        try {
                            descriptor.close();
                        } catch (IOException e) {}
                    }
                }
            }
            // Starts on every call whether or not the track is already playing, with no seek.
            this.gameMusic.start();
        }
    }

    public final LevelList getLevels() {
        if (this.levels == null) {
            // Passes the static context, which is this same object once onCreate has run.
            this.levels = new LevelList(appContext);
        }
        return this.levels;
    }

    public final boolean isMusicEnabled() {
        return this.musicEnabled;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the settings are built so that anything created from here on can use
        // getAppContext.
        appContext = this;
        this.settings = new SettingsStore(this);
        this.settings.setListener(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        this.settings.close();
        if (this.menuMusic != null) {
            this.menuMusic.stop();
            this.menuMusic.release();
        }
        if (this.gameMusic != null) {
            this.gameMusic.release();
        }
        if (this.disposable != null) {
            this.disposable.release();
        }
    }

}
