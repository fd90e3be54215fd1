/*
 * Drives CatchRingGameActivity under Robolectric. Each test opens a level by number through the
 * level_number extra, then advances the main looper so the engine's frames and real Box2D steps
 * run. Helpers reach into the scene: they find children by class, read the HUD texts, find a body
 * by its user data and move ring bodies onto a spike's pole. Positions convert between scene
 * pixels and physics metres by a factor of 32, and touches scale from a 480 by 800 scene to the
 * view's size. Dialog buttons are clicked by id on the latest shown dialog, and 50 ms of frames
 * then let the click take effect.
 */
package com.vm.android.catchring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.physics.box2d.Body;
import com.vm.android.catchring.level.HudPanel;
import com.vm.android.catchring.level.PowerButton;
import com.vm.android.catchring.level.Ring;
import com.vm.android.catchring.level.Spike;
import com.vm.android.catchring.level.SpikeCounterHud;
import com.vm.android.catchring.level.WindGust;
import com.vm.android.catchring.settings.SettingsStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.c.a_2;
import org.andengine.c.g.b_2;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * Plays levels through CatchRingGameActivity, on the engine's frame loop and real Box2D.
 */
public class GameTest extends AppTestCase {

    /**
     * Set by open(). The controller drives lifecycle steps such as pause, and every helper reads
     * activity.
     */
    private ActivityController<CatchRingGameActivity> controller;
    private CatchRingGameActivity activity;

    private CatchRingGameActivity open(int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchRingGameActivity.class)
                .putExtra("level_number", level);
        // setup() takes the activity through create, start and resume, so the level is loaded
        // before the first assertion runs.
        controller = Robolectric.buildActivity(CatchRingGameActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    private static void frames(long millis) {
        // Moves the paused main looper's clock forward by millis and runs everything that falls
        // due, which is how the game's update loop and the physics steps get time in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Touches the game's view at a scene point. */
    private void touch(int action, float x, float y) {
        // The game view is the first child of the content frame.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Points are given in the 480x800 scene and scaled to the view's pixel size; for example,
        // x=100 on a 960-pixel-wide view becomes 200.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0));
    }

    /**
     * Returns only direct children of the given type, in the parent's child order; deeper
     * descendants are not searched.
     */
    private <T> List<T> children(a_2 parent, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (a_2 child : parent.getChildren()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
        }
        return found;
    }

    /** Level, time and score as the HUD shows them. */
    private String hud() {
        // Uses the first HudPanel's text children: index 1 holds the level, 3 the time and 4 the
        // score, so a fresh level 3 reads "3 0:00 0".
        List<b_2> texts = children(children(activity.scene, HudPanel.class).get(0), b_2.class);
        return texts.get(1).getText() + " " + texts.get(3).getText() + " " + texts.get(4).getText();
    }

    private Body bodyOf(Object owner) {
        // Matches the body's user data by identity, so the owner must be the exact object the
        // scene attached. The method fails the test instead of returning null.
        for (Iterator<Body> it = activity.scene.getPhysicsWorld().getBodies(); it.hasNext();) {
            Body body = it.next();
            if (body.getUserData() == owner) {
                return body;
            }
        }
        throw new AssertionError("no body for " + owner);
    }

    /** Puts the ring's body on the spike's pole, above its base. */
    private void placeOnSpike(Ring ring, Spike spike, float height) {
        RectF base = spike.computeBounds();
        // Pixels become metres when divided by 32, and height lifts the ring above the base
        // centre. For example, a base centred at y=700 with height 60 gives 640/32 = 20 m.
        bodyOf(ring).setTransform(base.centerX() / 32f, (base.centerY() - height) / 32f, 0);
    }

    private Ring ring(int index) {
        // Casts the entry from the scene's rings list, which the tests index directly.
        return (Ring) activity.scene.rings.get(index);
    }

    private Spike spike(int index) {
        return (Spike) activity.scene.spikes.get(index);
    }

    @Test
    public void openingBuildsTheLevelFromItsFile() {
        open(3);
        assertEquals("3 0:00 0", hud());
        // Level 3's file yields three launchers, three gusts, two spikes each with its own
        // counter, and four rings, of which only the last is big.
        assertEquals(3, children(activity.scene, PowerButton.class).size());
        assertEquals(3, children(activity.scene, WindGust.class).size());
        assertEquals(2, children(activity.scene, Spike.class).size());
        assertEquals(2, children(activity.scene, SpikeCounterHud.class).size());
        List<Ring> rings = children(activity.scene, Ring.class);
        assertEquals(4, rings.size());
        assertFalse(rings.get(0).isBig());
        assertTrue(rings.get(3).isBig());
        // walls, two spikes and four rings
        assertEquals(7, activity.scene.getPhysicsWorld().getWorld().getBodyCount());
    }

    @Test
    public void everySecondAdvancesTheClockAndCostsTwoPoints() {
        open(1);
        // 2100 ms crosses two whole seconds but not three, so the clock shows 0:02 and the score
        // has lost 2 points per second, reaching -4.
        frames(2100);
        assertEquals("1 0:02 -4", hud());
    }

    @Test
    public void holdingALauncherChargesItAndReleasingBlowsItsGustUpward() {
        // Vibration and a volume of 0.5 are stored before opening, so the activity reads them at
        // start.
        SettingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("vibro", true).putFloat("sound_volume", 0.5f).commit();
        open(1);
        Body body = bodyOf(ring(0));
        // Places ring 0 at scene pixels (109, 560), near the touch point (100, 650), so the gust
        // released there reaches it.
        body.setTransform(109 / 32f, 560 / 32f, 0);
        PowerButton launcher = children(activity.scene, PowerButton.class).get(0);
        touch(MotionEvent.ACTION_DOWN, 100, 650);
        // After a 400 ms hold, the first sound has played once and the charge shows on the
        // launcher: segment 1's second colour component has dropped below 1, while segment 7's is
        // still 1.
        frames(400);
        assertEquals(1, activity.q().getSounds().get(0).getPlays());
        List<org.andengine.c.f.e> segments = children(launcher, org.andengine.c.f.e.class);
        assertTrue(segments.get(1).getColor()[1] < 1);
        assertEquals(1, segments.get(7).getColor()[1], 0);
        float before = body.getPosition().y;
        touch(MotionEvent.ACTION_UP, 100, 650);
        // The release costs 25 points at once, before any frame runs, so the HUD already reads -25
        // at 0:00.
        assertEquals("1 0:00 -25", hud());
        assertEquals(1, activity.q().getSounds().get(1).getPlays());
        // The second sound plays at the stored volume times 0.8, which is 0.5 × 0.8 = 0.4 within
        // 0.03, and the vibrator runs for 100 ms because vibro is on.
        assertEquals(0.5f * 0.8f, activity.q().getSounds().get(1).getVolume(), 0.03f);
        assertEquals(100, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        frames(800);
        // After 800 ms the ring sits more than 1 m (32 px) higher; y grows downward, so higher
        // means a smaller y.
        assertTrue(body.getPosition().y < before - 1);
    }

    @Test
    public void ringsOnASpikeScoreAndCount() {
        open(3);
        placeOnSpike(ring(0), spike(0), 60);
        // A small ring 60 px above spike 0's base scores 150 once a 50 ms step has seen the
        // contact.
        frames(50);
        assertEquals("3 0:00 150", hud());
        assertEquals(1, spike(0).getSmallRings());
        // Moving the ring away to (400, 200) px ends the contact, and the spike's small count
        // returns to 0.
        bodyOf(ring(0)).setTransform(400 / 32f, 200 / 32f, 0);
        frames(50);
        assertEquals(0, spike(0).getSmallRings());
        placeOnSpike(ring(0), spike(0), 60);
        // With ring 0 back and ring 1 at 110 px, the spike counts one small and one big ring, and
        // the HUD reads 250.
        placeOnSpike(ring(1), spike(0), 110);
        frames(50);
        assertEquals(1, spike(0).getSmallRings());
        assertEquals(1, spike(0).getBigRings());
        assertEquals("3 0:00 250", hud());
    }

    private Dialog shownDialog() {
        // The most recently created dialog, which changes when a click opens a question dialog.
        return ShadowDialog.getLatestDialog();
    }

    private void click(int id) {
        // Clicks by id in the latest dialog, then runs 50 ms of frames so the game applies the
        // result before the assertions.
        shownDialog().findViewById(id).performClick();
        frames(50);
    }

    private boolean playing(int music) {
        // Indexes r().getMusics() and returns that music's j(). The tests check index 0 while a
        // level plays and index 2 once it is complete.
        return activity.r().getMusics().get(music).j();
    }

    /** Puts every ring of level 1 on its spike. */
    private void completeLevelOne() {
        // Level 1's two rings are stacked on spike 0 at 60 and 110 px, and 50 ms of frames let the
        // contacts finish the level.
        placeOnSpike(ring(0), spike(0), 60);
        placeOnSpike(ring(1), spike(0), 110);
        frames(50);
    }

    @Test
    public void completingALevelShowsTheStatsStoresTheBestAndUnlocksTheNext() {
        // A stored best of 50 points in 30 seconds lets the test see a new best score while the
        // old time stays.
        SettingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putInt("level_best_score_1", 50).putInt("level_best_score_seconds_1", 30).commit();
        open(1);
        completeLevelOne();
        assertTrue(activity.scene.isLevelFinished());
        assertTrue(shownDialog().isShowing());
        TextView score = shownDialog().findViewById(IdRes.bestScoreValue);
        assertEquals("200", score.getText().toString());
        // The new 200 beats the stored 50, so it is shown in the highlight colour.
        assertEquals(activity.getResources().getColor(ColorIds.highlight), score.getCurrentTextColor());
        TextView oldBest = shownDialog().findViewById(IdRes.secondTimeText);
        // The previous best time, 30 seconds, is shown as 0:30.
        assertEquals("0:30", oldBest.getText().toString());
        SharedPreferences prefs = SettingsStore.getPrefs(activity);
        assertEquals(200, prefs.getInt("level_best_score_1", 0));
        // Only the presence of the seconds key is checked, not its value.
        assertTrue(prefs.contains("level_best_score_seconds_1"));
        // Completing level 1 raises the available levels to 2, and music index 2 plays over the
        // stats.
        assertEquals(2, prefs.getInt("available_levels", 0));
        assertTrue(playing(2));
    }

    @Test
    public void nextLoadsTheFollowingLevelInTheSameScene() {
        open(1);
        completeLevelOne();
        // buttonOne moves on to level 2 in the same scene: the HUD is fresh, there are three
        // rings, and music 0 plays again.
        click(IdRes.buttonOne);
        assertFalse(activity.scene.isLevelFinished());
        assertEquals("2 0:00 0", hud());
        assertEquals(3, activity.scene.rings.size());
        assertTrue(playing(0));
    }

    @Test
    public void replayRestartsTheLevelWithNewRings() {
        open(1);
        Ring first = ring(0);
        completeLevelOne();
        // buttonTwo replays: the rings are new objects, the spike counts reset and the HUD starts
        // again.
        click(IdRes.buttonTwo);
        assertNotEquals(first, ring(0));
        // the removed rings' connectors go with their bodies
        assertEquals(2, activity.scene.getPhysicsWorld().getPhysicsConnectorManager().size());
        assertEquals(0, spike(0).getBigRings());
        assertEquals("1 0:00 0", hud());
        assertTrue(playing(0));
    }

    @Test
    public void exitFromTheStatsMenuFinishes() {
        open(1);
        completeLevelOne();
        // From the stats dialog, exit finishes the activity without asking first.
        click(IdRes.buttonFour);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void liteStopsAtLevelFourWithTheUpgradeRow() {
        // Four levels are unlocked so that level 4 can be opened; the lite cap applies at that
        // level.
        SettingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit().putInt("available_levels", 4).commit();
        open(4);
        for (int i = 0; i < 4; i++) {
            // Four rings stacked at 30, 55, 80 and 105 px above spike 0's base finish the level.
            placeOnSpike(ring(i), spike(0), 30 + 25 * i);
        }
        frames(50);
        // At the cap the next button is gone and the upgrade row is shown instead.
        assertEquals(View.GONE, shownDialog().findViewById(IdRes.buttonOne).getVisibility());
        assertEquals(View.VISIBLE, shownDialog().findViewById(IdRes.secondRow).getVisibility());
        // buttonSix starts a market intent for the full package and closes the game.
        click(IdRes.buttonSix);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.vm.android.catchring2", market.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseStopsTheLevelUntilResumed() {
        open(1);
        // Back opens the pause dialog.
        activity.onBackPressed();
        assertTrue(shownDialog().isShowing());
        Body body = bodyOf(ring(0));
        float y = body.getPosition().y;
        // 1.5 s of frames while paused leave the clock, the score and the ring's y exactly as they
        // were.
        frames(1500);
        assertEquals("1 0:00 0", hud());
        assertEquals(y, body.getPosition().y, 0);
        click(IdRes.pauseButtonSeven);
        // After resuming, 1100 ms moves the clock to 0:01 and costs 2 points.
        frames(1100);
        assertEquals("1 0:01 -2", hud());
    }

    @Test
    public void restartAndExitAskFirst() {
        open(1);
        Ring first = ring(0);
        // The menu key opens the same pause dialog that back does.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // Restart opens a question dialog with the restart message; buttonSeven declines and
        // leaves ring 0 as the same object.
        click(IdRes.buttonTwo);
        TextView question = shownDialog().findViewById(IdRes.scoreText);
        assertEquals(activity.getString(StringIds.restartMessage), question.getText().toString());
        click(IdRes.buttonSeven);
        assertEquals(first, ring(0));
        activity.onBackPressed();
        click(IdRes.buttonTwo);
        // replayButton accepts the question, and the level restarts with new rings.
        click(IdRes.replayButton);
        assertNotEquals(first, ring(0));

        activity.onBackPressed();
        // Exit asks with the exit message, and replayButton confirms and finishes the activity.
        click(IdRes.buttonFour);
        question = shownDialog().findViewById(IdRes.scoreText);
        assertEquals(activity.getString(StringIds.exitMessage), question.getText().toString());
        click(IdRes.replayButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheScreenOpensThePauseMenu() {
        open(1);
        // Pausing the activity's lifecycle opens the pause dialog, and music 0 is no longer
        // playing.
        controller.pause();
        assertTrue(shownDialog().isShowing());
        assertFalse(playing(0));
    }

    @Test
    public void tiltSetsGravity() {
        open(1);
        SensorManager sensors = activity.getSystemService(SensorManager.class);
        // The x and y of the reading go straight into world gravity as 3 and 4.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {3f, 4f, 0f}).build());
        assertEquals(3f, activity.scene.getPhysicsWorld().getWorld().getGravity().x, 0);
        assertEquals(4f, activity.scene.getPhysicsWorld().getWorld().getGravity().y, 0);
    }

    @Test
    public void gameTracksTakeTurnsWhenOneCompletes() {
        open(1);
        // The test reads the player's tracks array and playing field directly.
        MusicPlayer player = activity.musicPlayer;
        assertEquals(player.tracks[0], player.playing);
        // Fires track 0's completion up to 200 times. After each one, either track 0's j() is
        // still true or playing has moved to track 1, so the switch may take several completions
        // but must come within 200.
        for (int i = 0; i < 200 && player.playing == player.tracks[0]; i++) {
            shadowOf(player.tracks[0].getMediaPlayer()).invokeCompletionListener();
            assertTrue(player.tracks[0].j() || player.playing == player.tracks[1]);
        }
        // After the switch, track 1 is current, its j() is true and track 0's j() is false.
        assertEquals(player.tracks[1], player.playing);
        assertTrue(player.tracks[1].j());
        assertFalse(player.tracks[0].j());
    }

    @Test
    public void movingSpikesCarryTheirBodies() {
        // On level 9 the first spike's body moves on its own.
        open(9);
        Body body = bodyOf(spike(0));
        float y = body.getPosition().y;
        frames(500);
        // After 500 ms the body has moved, and its y in pixels equals the spike's v() plus 180,
        // within 0.1.
        assertNotEquals(y, body.getPosition().y, 0.01f);
        assertEquals(spike(0).v() + 180, body.getPosition().y * 32, 0.1f);
    }
}
