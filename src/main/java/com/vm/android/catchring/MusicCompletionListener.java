package com.vm.android.catchring;

import android.media.MediaPlayer;

final class MusicCompletionListener implements MediaPlayer.OnCompletionListener
{
	final MusicPlayer player;
	
	
	
	MusicCompletionListener(MusicPlayer player)
	{
		this.player = player;
	}
	
	

	@Override
	public final void onCompletion(MediaPlayer mp)
	{
		// Randomly switch to the other track or repeat the current one
		
		if(player.tracks[0] == player.playing)
		{
			// After the first track, it switches with probability 0.2 and otherwise repeats. Any
			// track other than the two in tracks is ignored.
			double prob = Math.random();
			if(prob > 0.80)
				player.playTrack(1);
			else
				player.tracks[0].e();
		}
		else if(player.tracks[1] == player.playing)
		{
			// After the second track, switching and repeating are equally likely.
			double prob = Math.random();
			if(prob > 0.50)
				player.playTrack(0);
			else
				player.tracks[1].e();
		}
	}
	
}
