/*
 * Exercises TestActivity, a physics sandbox registered with the package manager, under
 * Robolectric. The tests check the static walls and fixtures it builds, that its two dynamic
 * bodies fall while staying 1.25 m apart, that accelerometer readings become world gravity, and
 * that only a touch-down adds a kinematic body moving upward. Helpers list the bodies of one Box2D
 * type sorted by y, list the scene's e children sorted by v(), and assert that a child's centre
 * and rotation match its body, converting metres to pixels at 32.
 */
package com.vm.android.catchring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SandboxTest extends AppTestCase {

    private static TestActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class);
        // Fails here if no activity resolves for the intent, before the build step runs.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
    }

    private static void runFrames(long millis) {
        // Moves the main looper's clock forward so the sandbox's frames and physics steps run for
        // that much time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Bodies of the type, top first. */
    private static List<Body> bodies(TestActivity sandbox, BodyType type) {
        List<Body> found = new ArrayList<>();
        for (Iterator<Body> it = sandbox.physicsWorld.getBodies(); it.hasNext();) {
            Body body = it.next();
            if (body.getType() == type) {
                found.add(body);
            }
        }
        // Sorting by ascending y puts the smallest y first, which is the top of the screen because
        // y grows downward.
        found.sort(Comparator.comparing(body -> body.getPosition().y));
        return found;
    }

    /** Sprites (not the wall rectangles) of the scene, top first. */
    private static List<org.andengine.c.f.e> sprites(TestActivity sandbox) {
        List<org.andengine.c.f.e> found = new ArrayList<>();
        for (org.andengine.c.a_2 child : sandbox.m().getScene().getChildren()) {
            // Keeps only direct scene children of class e; sorting by v() ascending lines index 0
            // up with the first body from bodies().
            if (child instanceof org.andengine.c.f.e) {
                found.add((org.andengine.c.f.e) child);
            }
        }
        found.sort(Comparator.comparing(org.andengine.c.a_2::v));
        return found;
    }

    private static void assertFollows(org.andengine.c.f.e sprite, Body body) {
        // A body's position is its centre in metres, so u() plus half of c(), and v() plus half of
        // y(), must equal that position times 32. For example, a body at (7.5, 10) m needs (240,
        // 320). The angle is converted from radians to degrees before it is compared.
        assertEquals(body.getPosition().x * 32, sprite.u() + sprite.c() / 2, 0.01f);
        assertEquals(body.getPosition().y * 32, sprite.v() + sprite.y() / 2, 0.01f);
        assertEquals(Math.toDegrees(body.getAngle()), sprite.getRotation(), 0.01f);
    }

    @Test
    public void opensWalledBoxWithPostLedgeAndJointedBallsFalling() {
        TestActivity sandbox = open();
        List<String> statics = new ArrayList<>();
        for (Body body : bodies(sandbox, BodyType.StaticBody)) {
            // Rounded pixel centres become "x,y" strings, and sorting them as text gives an order
            // that does not depend on how the bodies are iterated.
            statics.add(Math.round(body.getPosition().x * 32) + "," + Math.round(body.getPosition().y * 32));
        }
        statics.sort(null);
        // Top, bottom, left and right walls, then the post and the ledge, by their centres.
        assertEquals(List.of("1,360", "240,1", "240,360", "240,442", "240,719", "479,360"), statics);

        // The two dynamic bodies fall more than 0.25 m in 500 ms and stay 1.25 m (40 px) apart,
        // within 0.02.
        List<Body> balls = bodies(sandbox, BodyType.DynamicBody);
        assertEquals(2, balls.size());
        float startY = balls.get(0).getPosition().y;
        runFrames(500);
        assertTrue(balls.get(0).getPosition().y > startY + 0.25f);
        assertEquals(1.25f, balls.get(0).getPosition().dst(balls.get(1).getPosition()), 0.02f);
        List<org.andengine.c.f.e> sprites = sprites(sandbox);
        assertFollows(sprites.get(0), balls.get(0));
        assertFollows(sprites.get(1), balls.get(1));
    }

    @Test
    public void accelerometerSetsWorldGravity() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added to the shadow sensor manager before opening, so the activity
        // can find it when it registers its listener.
        shadowOf(sensors).addSensor(accelerometer);
        TestActivity sandbox = open();

        // x and y go into gravity unchanged, including the negative y; the z value of 8 has no
        // place in the 2D vector.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {2f, -5f, 8f}).setTimestamp(1).build());
        assertEquals(new Vector2(2f, -5f), sandbox.physicsWorld.getWorld().getGravity());
    }

    @Test
    public void touchDownLaunchesDropUpwardOtherActionsAddNothing() {
        TestActivity sandbox = open();
        View view = ((ViewGroup) sandbox.findViewById(android.R.id.content)).getChildAt(0);
        int children = sandbox.m().getScene().getChildren().size();
        // MOVE and UP add no scene child and no kinematic body.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(children, sandbox.m().getScene().getChildren().size());
        assertEquals(0, bodies(sandbox, BodyType.KinematicBody).size());

        // DOWN appends exactly one child at the end of the scene's list, and that child's c() is
        // 32.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        List<org.andengine.c.a_2> scene = sandbox.m().getScene().getChildren();
        assertEquals(children + 1, scene.size());
        org.andengine.c.f.e drop = (org.andengine.c.f.e) scene.get(children);
        assertEquals(32f, drop.c(), 0f);
        Body body = bodies(sandbox, BodyType.KinematicBody).get(0);
        float startY = body.getPosition().y;
        runFrames(500);
        // The body moves at -3 m/s in y, which is upward, so after 500 ms it sits about 3 × 0.5 =
        // 1.5 m higher.
        assertEquals(-3f, body.getLinearVelocity().y, 0.001f);
        assertEquals(startY - 1.5f, body.getPosition().y, 0.1f);
        assertFollows(drop, body);
    }
}
