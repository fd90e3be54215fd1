// Stand-in for the 2D engine's music manager: its master volume applies to every music it made.
package org.andengine.a.b;

import java.util.ArrayList;
import java.util.List;

public final class c {

	private final List<a_2> musics = new ArrayList<a_2>();
	private float volume = 1;

	public List<a_2> getMusics() {
		return musics;
	}

	void add(a_2 music) {
		musics.add(music);
		music.applyVolume(volume);
	}

	/** Sets the master volume. */
	public void a(float volume) {
		this.volume = volume;
		for (a_2 music : musics) {
			music.applyVolume(volume);
		}
	}
}
