// Stand-in for the 2D engine itself: no renderer and no OpenGL. While started, a frame runs about
// every 1/60 s on the main looper: queued runnables, the scene's update, then a draw traversal
// with a GL state that draws nothing.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class e {

	private static final long FRAME_MILLIS = 16;

	private final org.andengine.b.c.b options;
	private final org.andengine.opengl.d.e vertexBufferManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
	private final org.andengine.opengl.a.f fontManager = new org.andengine.opengl.a.f();
	private final org.andengine.a.c.c soundManager;
	private final org.andengine.a.b.c musicManager;
	private final List<Runnable> runnables = new ArrayList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onFrame((now - lastFrame) / 1000f);
			lastFrame = now;
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};
	private org.andengine.c.d.e scene;
	private boolean running;
	private long lastFrame;

	public e(org.andengine.b.c.b options) {
		this.options = options;
		soundManager = options.d().needsSound() ? new org.andengine.a.c.c() : null;
		musicManager = options.d().needsMusic() ? new org.andengine.a.b.c() : null;
	}

	/** The camera. */
	public org.andengine.b.a.a_2 e() {
		return options.getCamera();
	}

	public org.andengine.c.d.e getScene() {
		return scene;
	}

	public void setScene(org.andengine.c.d.e scene) {
		this.scene = scene;
	}

	public org.andengine.opengl.d.e getVertexBufferManager() {
		return vertexBufferManager;
	}

	public org.andengine.opengl.c.e getTextureManager() {
		return textureManager;
	}

	public org.andengine.opengl.a.f getFontManager() {
		return fontManager;
	}

	/**
	 * Gives null when the audio options did not ask for sound, unlike AndEngine's engine, which
	 * throws an IllegalStateException here.
	 */
	public org.andengine.a.c.c getSoundManager() {
		return soundManager;
	}

	/**
	 * Likewise gives null when music was not asked for, where AndEngine's engine throws an
	 * IllegalStateException.
	 */
	public org.andengine.a.b.c getMusicManager() {
		return musicManager;
	}

	public synchronized void runOnUpdateThread(Runnable runnable) {
		runnables.add(runnable);
	}

	public void start() {
		if (!running) {
			running = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	private void onFrame(float secondsElapsed) {
		List<Runnable> queued;
		synchronized (this) {
			queued = new ArrayList<Runnable>(runnables);
			runnables.clear();
		}
		for (Runnable runnable : queued) {
			runnable.run();
		}
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
			scene.a(new org.andengine.opengl.util.e(), e());
		}
	}

	/** Passes a touch in view pixels to the scene, scaled onto the camera. */
	public boolean onTouch(int action, int pointerId, float viewX, float viewY, int viewWidth, int viewHeight) {
		if (scene == null || (pointerId != 0 && !options.c().isMultiTouch())) {
			return false;
		}
		float x = viewWidth > 0 ? viewX * e().e() / viewWidth : viewX;
		float y = viewHeight > 0 ? viewY * e().f() / viewHeight : viewY;
		return scene.onTouch(new org.andengine.input.a.a_2(action, pointerId, x, y));
	}
}
