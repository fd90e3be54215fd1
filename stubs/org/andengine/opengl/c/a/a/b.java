// Stand-in for the 2D engine's texture region factory: a region at a place in an atlas, sized by
// decoding only the drawable's bounds.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class b {

	private static BitmapFactory.Options bounds(Context context, int drawableId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream stream = context.getResources().openRawResource(drawableId)) {
			BitmapFactory.decodeStream(stream, null, options);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return options;
	}

	public static org.andengine.opengl.c.c.d a(a_2 atlas, Context context, int drawableId, int x, int y) {
		BitmapFactory.Options size = bounds(context, drawableId);
		return new org.andengine.opengl.c.c.d(x, y, size.outWidth, size.outHeight);
	}

	public static org.andengine.opengl.c.c.e a(a_2 atlas, Context context, int drawableId, int x, int y, int columns, int rows) {
		BitmapFactory.Options size = bounds(context, drawableId);
		return new org.andengine.opengl.c.c.e(x, y, size.outWidth, size.outHeight, columns, rows);
	}
}
