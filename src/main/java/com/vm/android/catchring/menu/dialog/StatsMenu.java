/*
 * Results screen that fills in the score and time fields and can show a highlighted best-result
 * row. It also toggles two optional views, and on any click it closes itself and reports 1, 2, 6
 * or 4 to the listener, depending on the button. Time values are split by 60 into a leading number
 * and a zero-padded remainder.
 */
package com.vm.android.catchring.menu.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.vm.android.catchring.ColorIds;
import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.LayoutRes;
import com.vm.android.catchring.LevelScene;

import java.text.MessageFormat;

import org.andengine.b.a.a_2;

public final class StatsMenu extends BaseMenu implements View.OnClickListener {

	public StatsMenu(a_2 camera, LevelScene levelScene, Context context) {
		super(camera, levelScene, context);
		dialog.findViewById(IdRes.buttonOne).setOnClickListener(this);
		dialog.findViewById(IdRes.buttonTwo).setOnClickListener(this);
		dialog.findViewById(IdRes.buttonSix).setOnClickListener(this);
		dialog.findViewById(IdRes.buttonFour).setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return LayoutRes.stats;
	}

	/**
	 * The highlight colour, the markers and the second row appear only when newBest is true and
	 * bestTime is above zero. A best time of zero hides them.
	 */
	public final void updateTimes(int score, int time, boolean newBest, int bestScore, int bestTime) {
		// Example: newBest true with bestTime 0 gives false, so the fields stay white and the
		// markers and second row stay hidden.
		boolean showBest = newBest && bestTime > 0;

		TextView scoreFirst = (TextView) dialog.findViewById(IdRes.bestScoreValue);
		scoreFirst.setText(String.valueOf(score));
		scoreFirst.setTextColor(showBest ? resolveColor(ColorIds.highlight) : Color.WHITE);

		TextView timeFirst = (TextView) dialog.findViewById(IdRes.bestTimeValue);
		// Example: time 125 gives 125 / 60 = 2 and 125 % 60 = 5, shown as 2:05. The 00 pattern
		// pads to two digits, and the first number follows the default locale, so 1000 shows with
		// a grouping separator in English.
		timeFirst.setText(MessageFormat.format("{0,number}:{1,number,00}", time / 60, time % 60));
		timeFirst.setTextColor(showBest ? resolveColor(ColorIds.highlight) : Color.WHITE);

		dialog.findViewById(IdRes.firstMarker).setVisibility(showBest ? View.VISIBLE : View.GONE);
		dialog.findViewById(IdRes.firstLabel).setVisibility(showBest ? View.VISIBLE : View.GONE);

		TextView scoreSecond = (TextView) dialog.findViewById(IdRes.secondScoreText);
		scoreSecond.setVisibility(showBest ? View.VISIBLE : View.GONE);

		TextView timeSecond = (TextView) dialog.findViewById(IdRes.secondTimeText);
		timeSecond.setVisibility(showBest ? View.VISIBLE : View.GONE);

		// When hidden, the second row keeps whatever text it last held.
		if (showBest) {
			scoreSecond.setText(String.valueOf(bestScore));
			timeSecond.setText(MessageFormat.format("{0,number}:{1,number,00}", bestTime / 60, bestTime % 60));

		}
	}

	public final void setNextVisible(boolean visible) {
		// GONE removes the view from layout rather than leaving a blank space.
		dialog.findViewById(IdRes.buttonOne).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public final void setUpgradeVisible(boolean visible) {
		dialog.findViewById(IdRes.secondRow).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onClick(View v) {
		b();
		if (listener != null) {
			if (v.getId() == IdRes.buttonOne) {
				listener.onLevelSelected(1);
			} else if (v.getId() == IdRes.buttonTwo) {
				listener.onLevelSelected(2);
			} else if (v.getId() == IdRes.buttonSix) {
				listener.onLevelSelected(6);
			} else if (v.getId() == IdRes.buttonFour) {
				listener.onLevelSelected(4);
			}
		}
	}

}
