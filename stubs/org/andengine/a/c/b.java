// Stand-in for the 2D engine's sound factory.
package org.andengine.a.c;

import android.content.res.AssetFileDescriptor;

public final class b {

	public static a_2 a(c soundManager, AssetFileDescriptor descriptor) {
		a_2 sound = new a_2(soundManager, soundManager.getSoundPool().load(descriptor, 1));
		soundManager.add(sound);
		return sound;
	}
}
