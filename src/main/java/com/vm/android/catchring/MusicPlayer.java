package com.vm.android.catchring;

import android.media.MediaPlayer;
import android.util.Log;

import org.andengine.a.b.b;

/**
 * Handles playing the music and sound effects.
 *
 */
public final class MusicPlayer {
	
	private CatchRingGameActivity activity;
	
	/** Sound played by resumeMusic. */
	private org.andengine.a.c.a_2 musicLoop;
	
	/** Sound played by setVolume at a scaled volume. */
	private org.andengine.a.c.a_2 musicMain;
	
	/** Looping music played by playMusic. */
	private org.andengine.a.b.a_2 soundHit;
	
	/** The two tracks that take turns when one of them completes. */
	org.andengine.a.b.a_2[] sounds;
	
	/** The track that is currently playing. */
	org.andengine.a.b.a_2 playing;
	
	/** What volume are we at?? */
	private float volume;
	
	/** Is the music enabled? */
	private boolean enabled = true;
	
	/** Called when one of the tracks gets finished. */
	private MediaPlayer.OnCompletionListener completionListener;
	
	/**
	 * The listener is created before load, so it can be attached to both tracks there.
	 */
	public MusicPlayer(CatchRingGameActivity a) {
		completionListener =
			new MusicCompletionListener(this);
		activity = a;
	}
	
	
	
	/**
	 * Any failure while loading sets enabled to false. After that, every public method except
	 * playSound does nothing.
	 */
	public final void load() {
		try {
			sounds = new org.andengine.a.b.a_2[2];
			sounds[0] = b.a(
					 activity.r(),
					 activity.getResources().openRawResourceFd(SoundIds.firstTrack) );
			// Both tracks share one listener, which picks the next track when one finishes.
			sounds[0].a(completionListener);
			sounds[1] = b.a(
					 activity.r(),
					 activity.getResources().openRawResourceFd(SoundIds.secondTrack) );
			sounds[1].a(completionListener);
			soundHit = b.a(
					 activity.r(),
					 activity.getResources().openRawResourceFd(SoundIds.hitTrack) );
			soundHit.a(true);
			musicLoop = org.andengine.a.c.b.a(
					 activity.q(),
					 activity.getResources().openRawResourceFd(SoundIds.loopSound) );
			musicMain = org.andengine.a.c.b.a(
					 activity.q(),
					 activity.getResources().openRawResourceFd(SoundIds.mainSound) );
			// The same saved volume goes to both managers. setVolume scales from this value and
			// never changes it.
			volume = activity.getSettings().getSoundVolume();
			activity.q().a(volume);
			activity.r().a(volume);
		} catch (Exception e) {
			Log.e("CatchRing", "error loading music", e);
			enabled = false;
		} 
		
	}
	
	public final void setVolume(float perc) {
		if(enabled) {
			// The value passed is the saved volume times perc. For example, 0.8 × 0.5 gives 0.4.
			float osVol = volume;
			musicMain.a(osVol*perc);
			musicMain.e();
		}
	}
	

	/**
	 * Starts playing the first track.
	 */
	public final void playBounce() {
		if(enabled) {
			
			playSound(0);
		}
	}

	public final void playMusic() {
		if(enabled) {
			// stopMusic runs first, so only the track recorded in playing is halted before playing
			// switches to soundHit.
			if(!soundHit.j() ) {
				stopMusic();
				soundHit.k();
				soundHit.e();
				playing = soundHit;
			}
		}
	}

	
	public final void stopMusic() {
		if(enabled) {
			// playing is cleared after stopping, so repeated calls do nothing.
			if(playing != null) {
				playing.f();
				playing = null;
			}
		}
	}

	public final void resumeMusic() {
		if(enabled) {
			musicLoop.e();
		}
	}
	
	void playSound(int i) {
		// playSound does not check enabled, so callers must already know the tracks loaded.
		if(!sounds[i].j() ) {
			stopMusic();
			sounds[i].k();
			sounds[i].e();
			playing = sounds[i];
		}
	}
}
