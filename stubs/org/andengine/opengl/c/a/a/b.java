// Stand-in for the 2D engine's texture region factory: places a drawable in an atlas, sized by
// decoding only its bounds.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

public final class b {

	private static BitmapFactory.Options bounds(Context context, int drawableId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(context.getResources().openRawResource(drawableId), null, options);
		return options;
	}

	public static org.andengine.opengl.c.c.d a(a_2 atlas, Context context, int drawableId, int x, int y) {
		BitmapFactory.Options size = bounds(context, drawableId);
		org.andengine.opengl.c.c.d region = new org.andengine.opengl.c.c.d(x, y, size.outWidth, size.outHeight);
		atlas.add(region);
		return region;
	}

	public static org.andengine.opengl.c.c.e a(a_2 atlas, Context context, int drawableId, int x, int y, int columns, int rows) {
		BitmapFactory.Options size = bounds(context, drawableId);
		org.andengine.opengl.c.c.e region = new org.andengine.opengl.c.c.e(x, y, size.outWidth, size.outHeight, columns, rows);
		atlas.add(region);
		return region;
	}
}
