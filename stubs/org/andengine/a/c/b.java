// Stand-in for the 2D engine's sound factory.
package org.andengine.a.c;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public final class b {

	public static a_2 a(c soundManager, AssetFileDescriptor descriptor) throws IOException {
		a_2 sound = new a_2(soundManager, soundManager.getSoundPool().load(descriptor, 1));
		descriptor.close();
		soundManager.add(sound);
		return sound;
	}
}
