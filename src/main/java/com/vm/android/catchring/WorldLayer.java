package com.vm.android.catchring;

import com.vm.android.catchring.level.ArenaWalls;
import com.vm.android.catchring.level.Ring;

import java.util.List;

import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * These walls also draw the scene's rings behind everything else in the layer.
 */
final class WorldLayer extends ArenaWalls {
	
	final LevelScene scene;
	
	WorldLayer(LevelScene scene,
			   TextureLoader textures,
			   org.andengine.opengl.d.e manager, 
			   PhysicsWorld world) 
	{
		super(textures, manager, world);
		this.scene = scene;
	}
	
	
	/**
	 * Draws the rings before the rest of the layer.
	 */
	@Override
	protected final void a_(org.andengine.opengl.util.e glState, org.andengine.b.a.a_2 camera) {
	
		// scene.rings must be set before the first draw. addRings only ever puts Ring objects in
		// it.
		for(Ring ring : (List<Ring>) scene.rings) {
			ring.drawRing(glState, camera);
		}
		
		// Do the normal drawing after the rings.
		super.a_(glState, camera);
		
	}
	
}
