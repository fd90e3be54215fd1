// Stand-in for the 2D engine's audio options: the sound and music managers exist only when asked.
package org.andengine.b.c;

public final class d {

	private boolean needsSound;
	private boolean needsMusic;

	/** Asks for sound. */
	public d e() {
		needsSound = true;
		return this;
	}

	/** Asks for music. */
	public d c() {
		needsMusic = true;
		return this;
	}

	public boolean needsSound() {
		return needsSound;
	}

	public boolean needsMusic() {
		return needsMusic;
	}
}
