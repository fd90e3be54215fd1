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
	
	/** Sound played by playLoopSound. */
	private org.andengine.a.c.a_2 loopSound;
	
	/** Sound played by playMainSound at a scaled volume. */
	private org.andengine.a.c.a_2 mainSound;
	
	/** Looping music played by playHitTrack. */
	private org.andengine.a.b.a_2 hitTrack;
	
	/** The two tracks that take turns when one of them completes. */
	org.andengine.a.b.a_2[] tracks;
	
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
	 * playTrack does nothing.
	 */
	public final void load() {
		try {
			tracks = new org.andengine.a.b.a_2[2];
			tracks[0] = b.a(
					 activity.r(),
					 activity.getResources().openRawResourceFd(SoundIds.firstTrack) );
			// Both tracks share one listener, which picks the next track when one finishes.
			tracks[0].a(completionListener);
			tracks[1] = b.a(
					 activity.r(),
					 activity.getResources().openRawResourceFd(SoundIds.secondTrack) );
			tracks[1].a(completionListener);
			hitTrack = b.a(
					 activity.r(),
					 activity.getResources().openRawResourceFd(SoundIds.hitTrack) );
			hitTrack.a(true);
			loopSound = org.andengine.a.c.b.a(
					 activity.q(),
					 activity.getResources().openRawResourceFd(SoundIds.loopSound) );
			mainSound = org.andengine.a.c.b.a(
					 activity.q(),
					 activity.getResources().openRawResourceFd(SoundIds.mainSound) );
			// The same saved volume goes to both managers. playMainSound scales from this value and
			// never changes it.
			volume = activity.getSettings().getSoundVolume();
			activity.q().a(volume);
			activity.r().a(volume);
		} catch (Exception e) {
			Log.e("CatchRing", "error loading music", e);
			enabled = false;
		} 
		
	}
	
	public final void playMainSound(float power) {
		if(enabled) {
			// The value passed is the saved volume times power. For example, 0.8 × 0.5 gives 0.4.
			mainSound.a(volume*power);
			mainSound.e();
		}
	}
	

	/**
	 * Starts playing the first track.
	 */
	public final void playFirstTrack() {
		if(enabled) {
			
			playTrack(0);
		}
	}

	public final void playHitTrack() {
		if(enabled) {
			// stopMusic runs first, so only the track recorded in playing is halted before playing
			// switches to hitTrack.
			if(!hitTrack.j() ) {
				stopMusic();
				hitTrack.k();
				hitTrack.e();
				playing = hitTrack;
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

	public final void playLoopSound() {
		if(enabled) {
			loopSound.e();
		}
	}
	
	void playTrack(int i) {
		// playTrack does not check enabled, so callers must already know the tracks loaded.
		if(!tracks[i].j() ) {
			stopMusic();
			tracks[i].k();
			tracks[i].e();
			playing = tracks[i];
		}
	}
}
