// Stand-in for the 2D engine's simple game activity: resources and scene are made at once.
package org.andengine.ui.activity;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
