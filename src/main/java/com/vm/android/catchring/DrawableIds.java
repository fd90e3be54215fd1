/*
 * Holds fixed integer resource ids named for slide-in and slide-out animations in the next and
 * previous directions.
 */
package com.vm.android.catchring;

/**
 * Resource ids.
 * 
 */
public final class DrawableIds {
	
	public static final int animSlideInNext = 2130968576;
	public static final int animSlideOutNext = 2130968577;
	public static final int animSlideInPrev = 2130968578;
	public static final int animSlideOutPrev = 2130968579;

}
