// Stand-in for the 2D engine's sound manager: one SoundPool; its master volume is set on every
// sound it made, as the music manager does for its musics.
package org.andengine.a.c;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

public final class c {

	private final SoundPool pool = new SoundPool.Builder().setMaxStreams(5).build();
	private final List<a_2> sounds = new ArrayList<a_2>();

	SoundPool getSoundPool() {
		return pool;
	}

	public List<a_2> getSounds() {
		return sounds;
	}

	void add(a_2 sound) {
		sounds.add(sound);
	}

	/** Sets the master volume. */
	public void a(float volume) {
		for (a_2 sound : sounds) {
			sound.a(volume);
		}
	}
}
