// Stand-in for the 2D engine's music: hands on to android.media.MediaPlayer.
package org.andengine.a.b;

import android.media.MediaPlayer;

public final class a_2 {

	private final MediaPlayer player;

	a_2(MediaPlayer player) {
		this.player = player;
	}

	public MediaPlayer getMediaPlayer() {
		return player;
	}

	void applyVolume(float volume) {
		player.setVolume(volume, volume);
	}

	public void a(MediaPlayer.OnCompletionListener listener) {
		player.setOnCompletionListener(listener);
	}

	/** Sets looping. */
	public void a(boolean looping) {
		player.setLooping(looping);
	}

	/** Is playing. */
	public boolean j() {
		return player.isPlaying();
	}

	/** Rewinds. */
	public void k() {
		player.seekTo(0);
	}

	/** Plays. */
	public void e() {
		player.start();
	}

	/** Pauses. */
	public void f() {
		player.pause();
	}
}
