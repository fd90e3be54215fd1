package com.vm.android.catchring.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Square item: the width measure spec is used for the height as well.
 */

public class GridItemLayout extends FrameLayout {

    public GridItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored, so the height follows the width spec even when that
        // exceeds the space the parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
