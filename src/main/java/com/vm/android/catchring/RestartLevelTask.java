/*
 * Replays the same level: rings and squirts are rebuilt and the score is reset, while the existing
 * spikes stay.
 */
package com.vm.android.catchring;

import com.vm.android.catchring.level.Spike;

import java.util.Iterator;

final class RestartLevelTask implements Runnable {

	final LevelScene scene;
	
	RestartLevelTask(LevelScene scene) {
		this.scene = scene;
	}
	
	
	@Override
	public final void run() {
		
		scene.removeRings();
		scene.resetScore();
		scene.addSquirts();
		scene.addRings();
		scene.z();
		// This runs after resetScore has emptied each spike, so every counter shows the cleared
		// counts.
		for(Iterator j=scene.spikes.iterator(); j.hasNext();) {
			Spike s = (Spike) j.next();
			s.getHud().updateCounts(s);
		}
	}
}
