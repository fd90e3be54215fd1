/*
 * Play menu with two panels: a quick-play button that starts the level a.a returns for the bounds
 * 1 and the completed-level count, and a level-select panel of up to two swipeable grids. Starting
 * a level pauses menu music, opens the game activity with the level number as an extra and closes
 * this menu. The grids are built on the first visit to the select panel, and the singlePage flag
 * set then decides whether swipes reach the gesture detector.
 */
package com.vm.android.catchring.menu;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ViewFlipper;

import com.vm.android.catchring.CatchRingApplication;
import com.vm.android.catchring.CatchRingGameActivity;
import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.LayoutRes;
import com.vm.android.catchring.level.Level;
import com.vm.android.catchring.menu.view.FlipGestureListener;
import com.vm.android.catchring.menu.view.ViewFlipperCircleIndicator;

import java.util.List;

import org.andengine.d.g.a;

public class PlayMenuActivity extends MenuActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private GestureDetector gestureDetector;

    /**
     * Set once the select panel is built with 24 or fewer levels; onTouchEvent then skips swipe
     * handling.
     */
    private boolean singlePage = false;

    private void startLevel(int levelNumber) {
        ((CatchRingApplication) getApplication()).pauseMenuMusic();
        Intent intent = new Intent(this, CatchRingGameActivity.class);
        intent.putExtra("level_number", levelNumber);
        startActivity(intent);
        // Finishing here removes the menu from the back stack behind the game.
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == IdRes.buttonQuickPlay) {
            int maxLevel = ((CatchRingApplication) getApplication()).getMaxLevel();
            // The upper bound is the completed count, capped by maxLevel only when maxLevel is
            // positive; e.g. 10 completed with maxLevel 5 passes 1 and 5, while maxLevel 0 or
            // below passes 1 and 10.
            startLevel(a.a(1,
                    maxLevel > 0 ? Math.min(
                            ((CatchRingApplication) getApplication()).getLevels().countCompleted(),
                            maxLevel) : ((CatchRingApplication) getApplication()).getLevels()
                            .countCompleted()));
        } else if (v.getId() == IdRes.buttonSelectLevel) {
            findViewById(IdRes.panelPlayMenu).setVisibility(View.GONE);
            findViewById(IdRes.panelLevelSelect).setVisibility(View.VISIBLE);
            GridView grid = (GridView) findViewById(IdRes.gridLevelsFirst);
            // The adapter check makes the grid setup, including the back button listener, run once
            // per activity; later visits only swap panel visibility.
            if (grid.getAdapter() == null) {
                List<Level> levels = ((CatchRingApplication) getApplication()).getLevels()
                        .getLevels();
                int size = levels.size();
                // The first grid takes levels 0 to 23, or all if fewer; the second takes the rest,
                // e.g. 30 levels split as 24 and 6.
                grid.setAdapter(new com.vm.android.catchring.menu.view.LevelAdapter(this, levels
                        .subList(0, Math.min(24, size))));
                grid.setOnItemClickListener(this);
                if (size > 24) {
                    GridView grid2 = (GridView) findViewById(IdRes.gridLevelsSecond);
                    grid2.setAdapter(new com.vm.android.catchring.menu.view.LevelAdapter(this,
                            levels.subList(24, levels.size())));
                    grid2.setOnItemClickListener(this);
                } else {
                    singlePage = true;
                    findViewById(IdRes.flipperIndicator).setVisibility(View.GONE);
                }
                findViewById(IdRes.buttonBack).setOnClickListener(this);
            }
        } else if (v.getId() == IdRes.buttonBack) {
            findViewById(IdRes.panelLevelSelect).setVisibility(View.GONE);
            findViewById(IdRes.panelPlayMenu).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.playMenu);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        findViewById(IdRes.buttonQuickPlay).setOnClickListener(this);
        findViewById(IdRes.buttonSelectLevel).setOnClickListener(this);
        gestureDetector = new GestureDetector(new FlipGestureListener(
                (ViewFlipper) findViewById(IdRes.levelFlipper),
                (ViewFlipperCircleIndicator) findViewById(IdRes.flipperIndicator), this));
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ((CatchRingApplication) getApplication()).playGameMusic();
        // the second grid starts at level index 24
        int levelIndex = position;
        if (parent.getId() == IdRes.gridLevelsSecond) {
            levelIndex = position + 24;
        }
        int maxLevel = ((CatchRingApplication) getApplication()).getMaxLevel();
        // A level starts only if its index is below the completed count and, when maxLevel is
        // non-negative, below maxLevel; e.g. position 3 in the second grid is index 27, allowed
        // with 28 completed and maxLevel -1 but not with maxLevel 20.
        if (levelIndex < ((CatchRingApplication) getApplication()).getLevels().countCompleted()) {
            if (maxLevel < 0 || levelIndex < maxLevel) {
                // The level number comes from the grid's item, not from the computed index.
                startLevel(((Level) parent.getItemAtPosition(position)).getNumber());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go to the swipe detector only while the select panel shows two pages; otherwise
        // the default handling applies.
        return !singlePage && (findViewById(IdRes.panelLevelSelect).getVisibility() == View.VISIBLE) ?
                gestureDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
