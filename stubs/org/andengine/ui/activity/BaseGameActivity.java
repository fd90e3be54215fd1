// Stand-in for the 2D engine's game activity. After the subclass's onCreate, the first onResume
// asks for the engine options (a()), the resources (b()) and the scene (c()), then resumes the
// game (d()); later resumes call d() and pauses e(). Its content view passes touches to the scene.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseGameActivity extends Activity {

	private org.andengine.b.e engine;
	private SensorEventListener accelerationListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				if (engine == null) {
					return false;
				}
				int action = event.getActionMasked();
				if (action == MotionEvent.ACTION_POINTER_DOWN) {
					action = MotionEvent.ACTION_DOWN;
				} else if (action == MotionEvent.ACTION_POINTER_UP) {
					action = MotionEvent.ACTION_UP;
				}
				int index = event.getActionIndex();
				return engine.onTouch(action, event.getPointerId(index), event.getX(index), event.getY(index),
						getWidth(), getHeight());
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (engine == null) {
			engine = new org.andengine.b.e(a());
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			b();
			engine.setScene(c());
		}
		d();
	}

	@Override
	protected void onPause() {
		super.onPause();
		e();
	}

	/** Engine options. */
	public abstract org.andengine.b.c.b a();

	/** Creates the resources. */
	protected abstract void b();

	/** Creates the scene. */
	protected abstract org.andengine.c.d.e c();

	/** Resumes the game. */
	public synchronized void d() {
		engine.start();
	}

	/** Pauses the game. */
	public void e() {
		engine.stop();
	}

	/** The engine. */
	public org.andengine.b.e m() {
		return engine;
	}

	/** The vertex buffer object manager. */
	public org.andengine.opengl.d.e n() {
		return engine.getVertexBufferManager();
	}

	/** The texture manager. */
	public org.andengine.opengl.c.e o() {
		return engine.getTextureManager();
	}

	/** The font manager. */
	public org.andengine.opengl.a.f p() {
		return engine.getFontManager();
	}

	/** The sound manager. */
	public org.andengine.a.c.c q() {
		return engine.getSoundManager();
	}

	/** The music manager. */
	public org.andengine.a.b.c r() {
		return engine.getMusicManager();
	}

	/** Runs the runnable on the update thread, before the next frame's update. */
	public void a(Runnable runnable) {
		engine.runOnUpdateThread(runnable);
	}

	/** Starts accelerometer updates to the listener. */
	public void a(final org.andengine.input.sensor.a.h listener) {
		s();
		SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
		accelerationListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				listener.a(new org.andengine.input.sensor.a.a(event.values[0], event.values[1]));
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
		sensors.registerListener(accelerationListener, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	/** Stops accelerometer updates. */
	public void s() {
		if (accelerationListener != null) {
			((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(accelerationListener);
			accelerationListener = null;
		}
	}
}
