/*
 * Row of dot images, one per page, in which the dot at the current index shows the selected image
 * and the rest show the unselected one.
 */
package com.vm.android.catchring.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vm.android.catchring.ImageIds;
import com.vm.android.catchring.settings.DensityUtils;

public class ViewFlipperCircleIndicator extends LinearLayout {

    private final int dotSize;
    private final int dotMargin;

    public ViewFlipperCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        dotSize = DensityUtils.toPixels(10f, context);
        dotMargin = DensityUtils.toPixels(2f, context);
    }

    public final void setPageCount(int pages) {
        // One params object is shared by all the dots. The loop only appends, so existing dots are
        // never removed.
        LayoutParams params = new LayoutParams(dotSize, dotSize);
        params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
        for (int i = 0; i < pages; i++) {
            ImageView image = new ImageView(getContext());
            image.setLayoutParams(params);
            image.setImageResource(ImageIds.dotUnselected);
            addView(image);
        }
    }

    public final void setCurrentPage(int page) {
        // Every child is cast to ImageView, and an index outside 0 to pages - 1 leaves all dots
        // unselected.
        int pages = getChildCount();
        for (int i = 0; i < pages; i++) {
            ImageView image = (ImageView) getChildAt(i);
            image.setImageResource(i == page ? ImageIds.dotSelected : ImageIds.dotUnselected);
        }
    }

}
