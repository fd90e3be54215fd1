// Stand-in for the 2D engine's sound: hands on to android.media.SoundPool.
package org.andengine.a.c;

public final class a_2 {

	private final c soundManager;
	private final int soundId;
	private float volume = 1;
	private int plays;

	a_2(c soundManager, int soundId) {
		this.soundManager = soundManager;
		this.soundId = soundId;
	}

	public float getVolume() {
		return volume;
	}

	/** Sets the volume. */
	public void a(float volume) {
		this.volume = volume;
	}

	public int getPlays() {
		return plays;
	}

	/** Plays at this volume. */
	public void e() {
		plays++;
		soundManager.getSoundPool().play(soundId, volume, volume, 1, 0, 1);
	}
}
