/*
 * Holds fixed integer resource ids for colors; TextureLoader reads fontColor to color its font.
 */
package com.vm.android.catchring;

public final class ColorIds {

	public static final int highlight = 2131165188;

	public static final int shadow = 2131165185;

	public static final int gradientStart = 2131165184;

	public static final int fontColor = 2131165186;

	public static final int gradientEnd = 2131165187;

}
