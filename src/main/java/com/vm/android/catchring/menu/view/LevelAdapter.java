/*
 * Binds Level items to grid rows, reusing rows through the holder tag. Each row's image, number
 * gradient and enabled state come from the level's completion and the highest unlocked level,
 * which is read once at construction.
 */
package com.vm.android.catchring.menu.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.vm.android.catchring.CatchRingApplication;
import com.vm.android.catchring.ImageIds;
import com.vm.android.catchring.LayoutRes;
import com.vm.android.catchring.level.Level;

import java.util.List;

public final class LevelAdapter extends ArrayAdapter {

	private int unlockedLevel;
	private LayoutInflater inflater;

	public LevelAdapter(Context context, List levelList) {
		super(context, 0, levelList);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Read only here, so unlocks after construction appear only in a new adapter.
		unlockedLevel = CatchRingApplication.getInstance(getContext()).getMaxLevel();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder itemViewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(LayoutRes.levelItem, null);
			itemViewHolder = new ItemViewHolder(convertView);
			convertView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}

		// Every list element must be a Level, or this cast throws ClassCastException.
		Level level = (Level) getItem(position);
		boolean completed = level.isCompleted();
		// Example: with unlockedLevel 5, level 5 is unlocked and level 6 is locked; any negative
		// value unlocks all levels.
		boolean unlocked = unlockedLevel < 0 || level.getNumber() <= unlockedLevel;
		itemViewHolder.getLevelImage().setImageResource(completed && unlocked ? ImageIds.levelCompleted : ImageIds.level);
		itemViewHolder.getCountText().setText(String.valueOf(level.getNumber()));
		// Each setter changes the paint only when passed true, and at most one of the two is true
		// for a level, so a recycled row's shader is cleared first.
		itemViewHolder.getCountText().getPaint().setShader(null);
		itemViewHolder.getCountText().setHighlightGradient(!completed && unlocked);
		itemViewHolder.getCountText().setLockedGradient(!unlocked);
		// Only completed, unlocked levels are enabled. An unlocked but uncompleted level is
		// disabled, yet it gets the highlight gradient.
		convertView.setEnabled(completed && unlocked);
		return convertView;
	}
}
