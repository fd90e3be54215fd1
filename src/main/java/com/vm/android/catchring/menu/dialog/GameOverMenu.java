/*
 * Game-over screen whose message is set each time it is shown. Each click closes the menu and, if
 * a listener is set, reports either the action saved at show time or the fixed value 7.
 */
package com.vm.android.catchring.menu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.LayoutRes;
import com.vm.android.catchring.LevelScene;

import org.andengine.b.a.a_2;

public final class GameOverMenu extends BaseMenu implements View.OnClickListener {

	private int confirmedAction;

	public GameOverMenu(a_2 camera, LevelScene levelScene, Context context) {
		super(camera, levelScene, context);
		dialog.findViewById(IdRes.replayButton).setOnClickListener(this);
		dialog.findViewById(IdRes.buttonSeven).setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return LayoutRes.gameOver;
	}

	/**
	 * messageRes is a string resource id. action is stored so the replay button can pass it back
	 * later.
	 */
	public final void showWithMessage(org.andengine.c.d.e scene, int messageRes, int action) {
		((TextView) dialog.findViewById(IdRes.scoreText)).setText(messageRes);
		// Kept until the next call; before any call it is 0, so replay would report 0.
		confirmedAction = action;
		super.showIn(scene);
	}

	@Override
	public final void onClick(View v) {
		// Runs for every click, so with no listener the menu still closes and nothing is reported.
		b();
		if (listener != null) {
			if (v.getId() == IdRes.replayButton) {
				listener.onLevelSelected(confirmedAction);
			} else if (v.getId() == IdRes.buttonSeven) {
				listener.onLevelSelected(7);
			}
		}
	}

}
