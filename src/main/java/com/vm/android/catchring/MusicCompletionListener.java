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
		
		if(player.sounds[0] == player.playing)
		{
			// After the first track, it switches with probability 0.2 and otherwise repeats. Any
			// track other than the two in sounds is ignored.
			double prob = Math.random();
			if(prob > 0.80)
				player.playSound(1);
			else
				player.sounds[0].e();
		}
		else if(player.sounds[1] == player.playing)
		{
			// After the second track, switching and repeating are equally likely.
			double prob = Math.random();
			if(prob > 0.50)
				player.playSound(0);
			else
				player.sounds[1].e();
		}
	}
	
}
