/*
 * Ties an Android full-screen dialog, inflated from a layout each subclass names, to a scene-side
 * menu object. showIn attaches the menu to a scene and then shows the dialog. The overridden b()
 * closes the dialog before the superclass runs, and d_() reports whether the dialog is visible.
 */
package com.vm.android.catchring.menu.dialog;

import android.app.Dialog;
import android.content.Context;

import com.vm.android.catchring.LevelScene;
import com.vm.android.catchring.menu.LevelSelectListener;

import org.andengine.c.d.b.a_2;

public abstract class BaseMenu extends a_2 {

	protected LevelSelectListener listener;
	protected Dialog dialog;

	protected abstract int getLayoutId();

	public BaseMenu(org.andengine.b.a.a_2 camera, LevelScene levelScene, Context context) {
		super(camera);
		// getLayoutId is called from this constructor, before any subclass field initialisers run,
		// so it must return a constant.
		dialog = new FullscreenDialog(context);
		dialog.setContentView(getLayoutId());
		i();
		org.andengine.c.c.b cover = new org.andengine.c.c.b(0, 0, camera.e(), camera.f(), levelScene.getVertexBufferManager());
		cover.i_();
		b(cover);
	}

	protected final int resolveColor(int id) {
		return dialog.getContext().getResources().getColor(id);
	}

	public final void setListener(LevelSelectListener listener) {
		this.listener = listener;
	}

	public final void showIn(org.andengine.c.d.e scene) {
		scene.a(this, false, true, true);
		dialog.show();
	}

	@Override
	public final void b() {
		dialog.dismiss();
		super.b();
	}

	@Override
	public final boolean d_() {
		return dialog.isShowing();
	}

}
