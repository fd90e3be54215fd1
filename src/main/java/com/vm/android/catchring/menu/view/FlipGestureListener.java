/*
 * Turns horizontal flings into page changes on a ViewFlipper and keeps a dot indicator in step.
 * The constructor loads the four slide animations, gives the indicator one dot per flipper child
 * and selects dot 0. It also installs itself as the touch listener on each child. Those touches
 * are forwarded to the activity, whose onTouchEvent result decides whether they are consumed.
 */
package com.vm.android.catchring.menu.view;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.vm.android.catchring.DrawableIds;

public final class FlipGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private Animation inAnimationPrev;
    private Animation outAnimationPrev;
    private Animation inAnimationNext;
    private Animation outAnimationNext;

    private ViewFlipper viewFlipper;
    private ViewFlipperCircleIndicator indicator;
    private Activity activity;

    public FlipGestureListener(ViewFlipper viewFlipper, ViewFlipperCircleIndicator indicator, Activity activity) {
        this.activity = activity;
        this.viewFlipper = viewFlipper;
        this.indicator = indicator;
        Context context = viewFlipper.getContext();
        inAnimationNext = AnimationUtils.loadAnimation(context, DrawableIds.animSlideInNext);
        outAnimationNext = AnimationUtils.loadAnimation(context, DrawableIds.animSlideOutNext);
        inAnimationPrev = AnimationUtils.loadAnimation(context, DrawableIds.animSlideInPrev);
        outAnimationPrev = AnimationUtils.loadAnimation(context, DrawableIds.animSlideOutPrev);
        int pages = viewFlipper.getChildCount();
        // The indicator appends dots, so building a second listener on the same indicator doubles
        // them.
        indicator.setPageCount(pages);
        indicator.setCurrentPage(0);
        for (int i = 0; i < pages; i++) {
            View pageView = viewFlipper.getChildAt(i);
            pageView.setOnTouchListener(this);
        }
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        // ignore swipes with too much vertical movement
        if (Math.abs(event1.getY() - event2.getY()) > 250) {
            return false;
        }

        // swipe right to left
        if (event1.getX() - event2.getX() > 30 && Math.abs(velocityX) > 30) {
            // At the last page a forward fling changes nothing but still returns true, consuming
            // it.
            if (viewFlipper.getDisplayedChild() < viewFlipper.getChildCount() - 1) {
                viewFlipper.setInAnimation(inAnimationNext);
                viewFlipper.setOutAnimation(outAnimationNext);
                viewFlipper.showNext();
                // Read back after showNext so the dot matches the child actually displayed.
                indicator.setCurrentPage(viewFlipper.getDisplayedChild());
            }
        } else if (event2.getX() - event1.getX() > 30 && Math.abs(velocityX) > 30) {
            if (viewFlipper.getDisplayedChild() > 0) {
                viewFlipper.setInAnimation(inAnimationPrev);
                viewFlipper.setOutAnimation(outAnimationPrev);
                viewFlipper.showPrevious();
                indicator.setCurrentPage(viewFlipper.getDisplayedChild());
            }
        } else {
            // Neither direction passed its thresholds, so the base listener decides the result.
            return super.onFling(event1, event2, velocityX, velocityY);
        }
        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return activity.onTouchEvent(event);
    }

}
