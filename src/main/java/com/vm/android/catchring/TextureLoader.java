/*
 * Creates and keeps the game's image regions and its font, and hands them out through getters.
 * load builds two 1024 by 1024 atlases and one 512 by 512 atlas from the activity, and fills them
 * with entries from TextureIds. It then passes each atlas, and finally the font, on to the
 * activity. Each getter only returns a field, so it returns null until load has run; load must run
 * before LevelScene is built, because that constructor reads the banner texture.
 */
package com.vm.android.catchring;

import android.graphics.Typeface;

import com.vm.android.catchring.level.SpikeType;

import org.andengine.opengl.c.a.a.b;
import org.andengine.ui.activity.BaseGameActivity;

public final class TextureLoader {

	
	private org.andengine.opengl.c.a.a.a_2 firstAtlas;
	
	/**
	 * These are parallel arrays indexed by SpikeType number minus one; slot k of each holds the
	 * normal and the alternate image of the same spike type.
	 */
	private org.andengine.opengl.c.c.d spikeTextures[];
	private org.andengine.opengl.c.c.d spikeTextureAlts[];
	
	private org.andengine.opengl.c.c.e squirtTexture;
	
	private org.andengine.opengl.c.c.e ringTexture;
	
	private org.andengine.opengl.c.c.d bannerTexture;
	
	private org.andengine.opengl.c.c.d titleTexture;
	
	private org.andengine.opengl.c.c.e hudTexture;
	
	private org.andengine.opengl.c.c.d menuTexture;
	
	private org.andengine.opengl.c.c.d  backgroundTexture;
	
	private org.andengine.opengl.c.c.d launcherTexture;
	
	private org.andengine.opengl.c.c.d buttonTexture;


	private org.andengine.opengl.c.a.a.a_2 secondAtlas;


	private org.andengine.opengl.c.c.d launcherTextureAlt;


	private org.andengine.opengl.c.c.d iconTexture;


	private org.andengine.opengl.c.c.d iconTextureAlt;
	
	
	private org.andengine.opengl.c.a.a.a_2 fontAtlas;

	private org.andengine.opengl.a.a_2 font;

	private BaseGameActivity activity;
	
	public TextureLoader(BaseGameActivity a) {
		activity = a;
	}

	/**
	 * A type numbered from 1 maps onto index 0, so type number 3 reads spikeTextures[2].
	 */
	public final org.andengine.opengl.c.c.d getSpikeTexture(SpikeType type) {
		return spikeTextures[type.getNumber()-1];
	}

	public final void load() {
		
		
		// Both large atlases are created before any region, because the fifth spike pair goes into
		// secondAtlas while firstAtlas is still being filled.
		firstAtlas =
			  new org.andengine.opengl.c.a.a.a_2(
			  activity.o(), 
					  1024, 
					  1024, 
					  org.andengine.opengl.c.f.f);
		secondAtlas = new org.andengine.opengl.c.a.a.a_2(
				activity.o(), 
			    1024, 
			    1024, 
			    org.andengine.opengl.c.f.f);
		
		titleTexture =
			b.a(firstAtlas,
					activity,
					  TextureIds.title, 
					  1, 1);
		bannerTexture =
			b.a(firstAtlas,
					activity,
					  TextureIds.banner, 
					  482, 1);
		
		// hud, ring and squirt take two extra numbers and return the e type, while the regions
		// around them are of type d.
		hudTexture =
			b.a(firstAtlas,
					activity,
					  TextureIds.hud, 
					  482, 640, 
					  2, 1);
		menuTexture =
			b.a(firstAtlas,
					activity,
					  TextureIds.menu, 
					  994, 1);
		
		// The size comes from SpikeType.count(), but only slots 0 to 4 are assigned below, so
		// count must be at least 5 or these assignments throw; any slot past 4 stays null.
		spikeTextures = new org.andengine.opengl.c.c.d[SpikeType.count()];
		spikeTextureAlts = new org.andengine.opengl.c.c.d[SpikeType.count()];
		
		spikeTextures[0] =
			b.a(firstAtlas, 
					activity, 
					TextureIds.spike1, 
						944, 1);
		spikeTextureAlts[0] =
			b.a(firstAtlas, 
					activity, 
					TextureIds.spike1Alt, 
						944, 211);
		spikeTextures[1] =
			b.a(firstAtlas, 
					activity, 
					TextureIds.spike2, 
						659, 640);
		spikeTextureAlts[1] =
			b.a(firstAtlas, 
					activity, 
					TextureIds.spike2Alt, 
						709, 640);
		spikeTextures[2] =
			b.a(firstAtlas, 
					activity, 
					TextureIds.spike3, 
						773, 640);
		spikeTextureAlts[2] =
			b.a(firstAtlas, 
					activity, 
					TextureIds.spike3Alt, 
						822, 640);
		spikeTextures[3] =
			b.a(firstAtlas, 
					activity, 
					TextureIds.spike4, 
						879, 640);
		spikeTextureAlts[3] =
			b.a(firstAtlas, 
					activity, 
					TextureIds.spike4Alt, 
						929, 640);
		// The fifth spike and its alternate come from secondAtlas, not firstAtlas.
		spikeTextures[4] =
			b.a(secondAtlas, 
					activity, 
					TextureIds.spike5, 
						840, 1);
		spikeTextureAlts[4] =
			b.a(secondAtlas, 
					activity, 
					TextureIds.spike5Alt, 
						929, 1);
		
		ringTexture =
			b.a(firstAtlas, 
					activity, 
					  TextureIds.ring, 
					  1, 846, 
					  13, 2);
		squirtTexture =
			b.a(firstAtlas, 
					activity, 
					  TextureIds.squirt, 
					  1, 935, 
					  13, 2);
		
		backgroundTexture =
			b.a(firstAtlas, 
					activity, 
					  TextureIds.background, 
					  482, 720);
		
		launcherTexture =
			b.a(firstAtlas, 
					activity, 
					  TextureIds.launcher, 
					  528, 720);
		buttonTexture =
			b.a(firstAtlas, 
					activity, 
					  TextureIds.button, 
					  994, 21);
		
		// firstAtlas is passed on only after its last region, buttonTexture, has been created; any
		// region added to it must keep that order.
		activity.o().a(firstAtlas);
		launcherTextureAlt =
			b.a(secondAtlas,
					activity,
					  TextureIds.launcherAlt, 
					  1, 1);
		iconTexture =
			b.a(secondAtlas, 
					activity,
					  TextureIds.icon, 
					  374, 1);
		iconTextureAlt =
			b.a(secondAtlas, 
					activity, 
					  TextureIds.iconAlt, 
					  374, 4);
		// secondAtlas is passed on after its last region, iconTextureAlt; it also holds the fifth
		// spike pair that was added earlier.
		activity.o().a(secondAtlas);
		
		fontAtlas =
			  new org.andengine.opengl.c.a.a.a_2(
			  activity.o(),
					  512, 
					  512, 
					  org.andengine.opengl.c.f.f);
		// The font uses fontAtlas, takes the bauhs93.ttf asset as its typeface and gets its color
		// from the fontColor resource; if the asset is missing, Typeface.createFromAsset throws.
		font =
			new org.andengine.opengl.a.g(
				  activity.p(),
				  fontAtlas, 
				  Typeface.createFromAsset(activity
						  .getAssets(), "bauhs93.ttf"), 
						  activity
						  .getResources()
						  .getColor(ColorIds.fontColor) );
		// The atlas is passed on before the font that draws from it.
		activity.o().a(fontAtlas);
		
		activity.p().a(font);
		
	}

	public final org.andengine.opengl.c.c.d getTitleTexture() {
		return titleTexture;
	}

	/**
	 * This follows the same index rule as getSpikeTexture: number 5 maps to index 4, the alternate
	 * stored in secondAtlas.
	 */
	public final org.andengine.opengl.c.c.d getSpikeTextureAlt(SpikeType spikeType) {
		return spikeTextureAlts[spikeType.getNumber()-1];
	}
	
	public final org.andengine.opengl.c.c.d getBannerTexture() {
		return bannerTexture;
	}

	public final org.andengine.opengl.c.c.e getHudTexture() {
		return hudTexture;
	}

	public final org.andengine.opengl.c.c.d getMenuTexture() {
		return menuTexture;
	}

	public final org.andengine.opengl.c.c.e getRingTexture() {
		return ringTexture;
	}

	public final org.andengine.opengl.c.c.e getSquirtTexture() {
		return squirtTexture;
	}

	public final org.andengine.opengl.c.c.d getBackgroundTexture() {
		return backgroundTexture;
	}

	public final org.andengine.opengl.c.c.d getLauncherTexture() {
		return launcherTexture;
	}

	public final org.andengine.opengl.a.a_2 getFont() {
		return font;
	}
}
