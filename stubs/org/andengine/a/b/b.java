// Stand-in for the 2D engine's music factory.
package org.andengine.a.b;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public final class b {

	public static a_2 a(c musicManager, AssetFileDescriptor descriptor) throws IOException {
		MediaPlayer player = new MediaPlayer();
		player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
		descriptor.close();
		player.prepare();
		a_2 music = new a_2(player);
		musicManager.add(music);
		return music;
	}
}
