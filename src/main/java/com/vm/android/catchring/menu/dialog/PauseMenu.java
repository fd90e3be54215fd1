/*
 * Pause screen whose three buttons send the values 3, 5 and 7 to the listener. With no listener
 * set, clicks do nothing and the dialog stays open.
 */
package com.vm.android.catchring.menu.dialog;

import android.content.Context;
import android.view.View;

import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.LayoutRes;
import com.vm.android.catchring.LevelScene;

import org.andengine.b.a.a_2;

public final class PauseMenu extends BaseMenu implements View.OnClickListener {
	
	public PauseMenu(a_2 camera, LevelScene levelScene, Context context) {
		super(camera, levelScene, context);
		dialog.findViewById(IdRes.buttonTwo).setOnClickListener(this);
		dialog.findViewById(IdRes.buttonFour).setOnClickListener(this);
		dialog.findViewById(IdRes.pauseButtonSeven).setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return LayoutRes.pause;
	}
	
	@Override
	public final void onClick(View v){
		if (listener != null) {
			if (v.getId() == IdRes.buttonTwo) {
				// The first two buttons only dismiss the Android dialog and skip the overridden
				// b(), unlike the third.
				dialog.dismiss();
				listener.onLevelSelected(3);
			} else if (v.getId() == IdRes.buttonFour) {
				dialog.dismiss();
				listener.onLevelSelected(5);
			} else if (v.getId() == IdRes.pauseButtonSeven) {
				b();
				listener.onLevelSelected(7);
			}
		}
	}

}
