package com.vm.android.catchring;

public final class ColorIds {

	/**
	 * These are fixed ids. TextureLoader reads fontColor for the font's colour.
	 */
	public static final int first = 2131165188;

	public static final int second = 2131165185;

	public static final int third = 2131165184;

	public static final int fontColor = 2131165186;

}
