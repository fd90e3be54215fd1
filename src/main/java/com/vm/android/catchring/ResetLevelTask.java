/*
 * Runnable that removes the level's rings, squirts, spikes and spike counters from the scene, then
 * loads the level again.
 */
package com.vm.android.catchring;

import com.vm.android.catchring.level.Spike;

import java.util.Iterator;

final class ResetLevelTask implements Runnable {

	final LevelScene scene;
	
	
	ResetLevelTask(LevelScene scene) {
		this.scene = scene;
	}
	
	
	@Override
	public final void run() {
		
		scene.removeRings();
		for(Iterator j=scene.spikes.iterator(); j.hasNext();) {
			Spike s = (Spike) j.next();
			scene.c(s);
			scene.c(s.getHud() );
		}
		// Setting this to null lets resetScore, which loadLevel calls, skip the spikes being
		// discarded.
		scene.spikes = null;
		
		scene.loadLevel();
	}
}
