/*
 * Per-row cache, stored as the row view's tag, that looks up the level image and number text once
 * on first request and reuses them for later binds.
 */
package com.vm.android.catchring.menu.view;

import android.view.View;
import android.widget.ImageView;

import com.vm.android.catchring.IdRes;

public final class ItemViewHolder {

	private CustomTextView countText;
	private ImageView levelImage;
	
	private View itemView;

	public ItemViewHolder(View view) {
		itemView = view;
	}

	public final ImageView getLevelImage() {
		if (levelImage == null) {
			levelImage = (ImageView) itemView.findViewById(IdRes.levelImage);
		}
		return levelImage;
	}

	public final CustomTextView getCountText() {
		if (countText == null) {
			countText = (CustomTextView) itemView.findViewById(IdRes.countText);
		}
		return countText;
	}
}
