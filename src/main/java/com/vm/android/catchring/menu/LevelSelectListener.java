package com.vm.android.catchring.menu;

public interface LevelSelectListener {

    /**
     * Called with the code of the menu button the player picked.
     */
    public void onLevelSelected(int action);

}
