package com.vm.android.catchring.menu;

public interface LevelSelectListener {

    /**
     * Called with the chosen level's number.
     */
    public void onLevelSelected(int levelNumber);

}
