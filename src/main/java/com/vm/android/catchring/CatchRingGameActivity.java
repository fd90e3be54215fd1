/*
 * Game screen that runs one numbered level in a LevelScene and routes menu choices, key presses
 * and tilt input to it. onCreate reads the level number and the sound and vibration settings.
 * Engine callbacks then build options, resources and the scene. Pause and resume callbacks stop
 * and restart music and reopen the pause menu. Pause, game-over and stats menus are built lazily
 * with this activity as their listener, so their choices arrive in onLevelSelected as action codes
 * that advance, restart, confirm or exit. Finished-level results go through submitResult to a
 * ScoreSubmitter posted on the main thread.
 */
package com.vm.android.catchring;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.vm.android.catchring.level.Level;
import com.vm.android.catchring.menu.LevelSelectListener;
import com.vm.android.catchring.menu.dialog.BaseMenu;
import com.vm.android.catchring.menu.dialog.GameOverMenu;
import com.vm.android.catchring.menu.dialog.PauseMenu;
import com.vm.android.catchring.menu.dialog.StatsMenu;
import com.vm.android.catchring.settings.SettingsStore;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class CatchRingGameActivity extends SimpleBaseGameActivity implements
        LevelSelectListener, org.andengine.input.sensor.a.h {

    /**
     * One-based level number. It defaults to 1 and is read from the intent extra level_number. It
     * is package-private, like scene, musicPlayer and levelCompleteMenu, so ScoreSubmitter can
     * read and set them.
     */
    int currentLevel = 1;
    LevelScene scene;
    private TextureLoader resourceLoader;
    MusicPlayer musicPlayer;
    /**
     * Set once in onCreate from the sound setting. musicPlayer exists only when this is true,
     * so every use of it checks this flag first.
     */
    boolean soundEnabled;
    private PauseMenu pauseMenu;
    private GameOverMenu gameOverMenu;
    StatsMenu levelCompleteMenu;
    private Vibrator vibrator;
    /**
     * Created in onCreate, so it posts to the main thread's looper.
     */
    private Handler handler;

    /**
     * A null menu counts as not shown; otherwise the answer comes from the menu's d_().
     */
    private static boolean isShown(BaseMenu menu) {
        return (menu != null && menu.d_());
    }

    /**
     * The music stop is guarded by soundEnabled because musicPlayer is null when sound was off.
     */
    private void pauseGame() {
        s();
        if (this.soundEnabled) {
            this.musicPlayer.stopMusic();
        }
    }

    /**
     * While the level runs, the game tracks play. After the level ends, the hit track plays only if the
     * level-complete menu is showing.
     */
    private void resumeGame() {
        // listen to the accelerometer again
        a(this);
        if (this.soundEnabled) {
            if (!this.scene.isLevelFinished()) {
                this.musicPlayer.playFirstTrack();
            } else if (isShown(this.levelCompleteMenu)) {
                this.musicPlayer.playHitTrack();
            }
        }
    }

    private GameOverMenu getGameOverMenu() {
        // Built once and then reused, with this activity registered as its LevelSelectListener.
        if (this.gameOverMenu == null) {
            this.gameOverMenu = new GameOverMenu(m().e(), this.scene, this);
            this.gameOverMenu.setListener(this);
        }
        return this.gameOverMenu;
    }

    /**
     * Shared by the Back and Menu keys. An open pause menu is closed, otherwise the pause menu
     * opens. While the completion or game-over menu is shown, nothing happens and false is returned.
     */
    private boolean toggleMenuPopup() {
        boolean result = true;
        Log.v("CatchRing", "GameActivity: switchMenuPopup");
        if (isShown(this.pauseMenu)) {
            this.pauseMenu.b();
        } else if (isShown(this.levelCompleteMenu) || isShown(this.gameOverMenu)) {
            result = false;
        } else {
            showPauseMenu();
        }
        return result;
    }

    private void showPauseMenu() {
        // Built on first use, then shown again on later calls. Showing it always pauses the game
        // as well.
        if (this.pauseMenu == null) {
            this.pauseMenu = new PauseMenu(m().e(), this.scene, this);
            this.pauseMenu.setListener(this);
        }
        this.pauseMenu.showIn(this.scene);
        pauseGame();
    }

    @Override
    public final org.andengine.b.c.b a() {
        Log.v("CatchRing", "GameActivity: onCreateEngineOptions");

        // Engine options use a fixed portrait orientation with a camera built from 800.
        org.andengine.b.a.a_2 camera = new org.andengine.b.a.a_2(800);

        org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(org.andengine.b.c.e.PORTRAIT_FIXED,
                new org.andengine.b.c.a.b(), camera
        );
        engineOptions.c().b();
        engineOptions.d().e();
        engineOptions.d().c();
        return engineOptions;
    }

    public final void playMainSound(float power) {
        if (this.soundEnabled) {
            this.musicPlayer.playMainSound(power);
        }
    }

    @Override
    public final void onLevelSelected(int action) {
        switch (action) {
            case 1: { // advance to the next level
                // Example: if currentLevel is 3 and countCompleted returns 4, the level becomes 4,
                // the scene resets and play resumes. If countCompleted returns 3, nothing changes
                // and the game stays paused.
                int maxLevel = ((CatchRingApplication) getApplication())
                        .getLevels().countCompleted();
                if (this.currentLevel < maxLevel) {
                    this.currentLevel++;
                    this.scene.resetLevel();
                    break;
                }
                return;
            }
            case 2:
                this.scene.restartLevel();
                break;
            case 3:
                // Shows a confirmation with the restart message and the code 2, which matches this
                // switch's restart case.
                getGameOverMenu().showWithMessage(this.scene,
                        StringIds.restartMessage, 2);
                return;
            case 4:
                finish();
                return;
            case 5:
                // Same confirmation with the exit message and the code 4, which matches the finish
                // case.
                getGameOverMenu().showWithMessage(this.scene,
                        StringIds.exitMessage, 4);
                return;
            case 6: // open the market page
                ((CatchRingApplication) getApplication()).openMarketPage();
                finish();
                return;
            // Code 7 changes nothing and only resumes.
            case 7:
                break;
            default:
                return;
        }
        resumeGame();
    }

    public final void submitResult(int score, int timeSeconds) {
        // The result work touches menus and preferences, so it is handed to the main-thread
        // handler instead of running on the caller's thread.
        this.handler.post(new ScoreSubmitter(this, score, timeSeconds));
    }

    @Override
    public final void a(org.andengine.input.sensor.a.a accelerationData) {
        // The pooled vector is built from the first two values of the acceleration data and
        // recycled right after setGravity. It is valid only during that call.
        Vector2 tmpNewGravity = Vector2Pool.obtain(accelerationData.a(), accelerationData.b());
        this.scene.setGravity(tmpNewGravity);
        Vector2Pool.recycle(tmpNewGravity);
    }

    @Override
    protected final void b() {
        Log.v("CatchRing", "GameActivity: onCreateResources");
        this.resourceLoader = new TextureLoader(this);
        this.resourceLoader.load();
        // Relies on soundEnabled, which onCreate has already set. This is the only place
        // musicPlayer is created.
        if (this.soundEnabled) {
            this.musicPlayer = new MusicPlayer(this);
            this.musicPlayer.load();
        }
    }

    @Override
    protected final org.andengine.c.d.e c() {
        Log.v("CatchRing", "GameActivity: onCreateScene");
        this.scene = new LevelScene(this);
        // The scene gets the same vibro setting that decides in onCreate whether vibrator is
        // assigned.
        this.scene.setVibro(((CatchRingApplication) getApplication())
                .getSettings().isVibro());
        Log.v("CatchRing", "GameActivity: scene created");
        return this.scene;
    }

    @Override
    public final synchronized void d() {
        Log.v("CatchRing", "GameActivity: onResumeGame");
        super.d();
        resumeGame();
    }

    @Override
    public final void e() {
        Log.v("CatchRing", "GameActivity: onPauseGame");
        // No pause menu is shown when the activity is closing or the level is already over.
        // pauseGame still runs in every case.
        if (!isFinishing() && !this.scene.isLevelFinished()) {
            showPauseMenu();
        }
        pauseGame();
        super.e();
    }

    public final TextureLoader getResourceLoader() {
        return this.resourceLoader;
    }

    public final void vibrate() {
        // vibrator is assigned only when the vibro setting was on in onCreate. The call vibrates
        // for 100 milliseconds.
        this.vibrator.vibrate(100);
    }

    public final Level getCurrentLevel() {
        // Looks up the application's level list by the one-based currentLevel.
        return ((CatchRingApplication) getApplication()).getLevels()
                .getLevel(this.currentLevel);
    }

    public final SettingsStore getSettings() {
        return ((CatchRingApplication) getApplication()).getSettings();
    }

    public final void playLoopSound() {
        if (this.soundEnabled) {
            this.musicPlayer.playLoopSound();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back alone never closes the activity. Leaving
        // goes through the menu actions that call finish.
        toggleMenuPopup();
    }

    @Override
    protected void onCreate(Bundle state) {
        Log.v("CatchRing", "GameActivity: onCreate");
        super.onCreate(state);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        this.currentLevel = getIntent().getIntExtra("level_number", 1);
        this.handler = new Handler();
        // Read once here. Changing the sound setting later does not create or drop musicPlayer
        // for this activity.
        this.soundEnabled = ((CatchRingApplication) getApplication())
                .getSettings().isSoundEnabled();
        if (((CatchRingApplication) getApplication()).getSettings().isVibro()) {
            this.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a Menu key-down is taken over, and its result comes from toggleMenuPopup: false
        // while the completion or game-over menu is up, so the key counts as unhandled.
        return (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN)
                ? toggleMenuPopup()
                : super.onKeyDown(keyCode, event);
    }

}
