/*
 * Copies drawable ids from the lite package's R class into constants. Seven images come in pairs,
 * a plain id and an Alt id with its own resource: the icon, the launcher and each of the five
 * spikes. Which member of a pair gets used is up to the callers. The fields hold R.drawable values
 * unchanged, so renaming a drawable breaks compilation here rather than at run time.
 */
package com.vm.android.catchring;

import com.vm.android.catchring2.lite.R;

/**
 * Resource ids.
 * 
 */
public final class TextureIds {

	public static final int background = R.drawable.background;
	public static final int banner = R.drawable.banner;
	public static final int button = R.drawable.button;
	public static final int circle = R.drawable.circle;
	public static final int drop = R.drawable.drop;
	public static final int hud = R.drawable.hud;
	public static final int icon = R.drawable.icon;
	public static final int iconAlt = R.drawable.icon_alt;
	public static final int launcher = R.drawable.launcher;
	public static final int launcherAlt = R.drawable.launcher_alt;
	public static final int menu = R.drawable.menu;
	public static final int ring = R.drawable.ring;
	public static final int spike1 = R.drawable.spike1;
	public static final int spike1Alt = R.drawable.spike1_alt;
	public static final int spike2 = R.drawable.spike2;
	public static final int spike2Alt = R.drawable.spike2_alt;
	public static final int spike3 = R.drawable.spike3;
	public static final int spike3Alt = R.drawable.spike3_alt;
	public static final int spike4 = R.drawable.spike4;
	public static final int spike4Alt = R.drawable.spike4_alt;
	public static final int spike5 = R.drawable.spike5;
	public static final int spike5Alt = R.drawable.spike5_alt;
	public static final int squirt = R.drawable.squirt;
	public static final int title = R.drawable.title;
}
