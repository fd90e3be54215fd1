package com.vm.android.catchring.menu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.LayoutRes;
import com.vm.android.catchring.LevelScene;

import org.andengine.b.a.a_2;

public final class GameOverMenu extends BaseMenu implements View.OnClickListener {

	private int selectedValue;

	public GameOverMenu(a_2 engine, LevelScene levelScene, Context context) {
		super(engine, levelScene, context);
		dialog.findViewById(IdRes.replayButton).setOnClickListener(this);
		dialog.findViewById(IdRes.buttonSeven).setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return LayoutRes.gameOver;
	}

	/**
	 * scoreTextRes is a string resource id, not a number to show. selValue is stored so the replay
	 * button can pass it back later.
	 */
	public final void showWithScore(org.andengine.c.d.e scene, int scoreTextRes, int selValue) {
		((TextView) dialog.findViewById(IdRes.scoreText)).setText(scoreTextRes);
		selectedValue = selValue;
		super.showIn(scene);
	}

	@Override
	public final void onClick(View v) {
		// Dismissal comes before the listener check, so the dialog closes even when no listener is
		// set.
		b();
		if (listener != null) {
			if (v.getId() == IdRes.replayButton) {
				listener.onLevelSelected(selectedValue);
			} else if (v.getId() == IdRes.buttonSeven) {
				listener.onLevelSelected(7);
			}
		}
	}

}
