/*
 * Text view that applies the app's typeface and a coloured glow at construction. It can also paint
 * its glyphs with a vertical two-colour gradient that ends in one of two theme colours.
 */
package com.vm.android.catchring.menu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vm.android.catchring.ColorIds;

public class CustomTextView extends TextView {
	
	public CustomTextView(Context context) {
		super(context);
		applyStyle(context);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyle(context);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyStyle(context);
	}

	private void applyStyle(Context context) {
		setTypeface(Fonts.loadTypeface(context));
		// Radius 6 with zero offsets spreads the shadow evenly around each glyph.
		setShadowLayer(6f, 0f, 0f, context.getResources().getColor(ColorIds.shadow));
	}

	public final void setHighlightGradient(boolean gradient) {
		if (gradient) {
			// The gradient runs from y = 0 to the current text size, and CLAMP holds the end
			// colour below that, so a later text-size change leaves it stale. Passing false leaves
			// any shader already set in place.
			LinearGradient linearGradient = new LinearGradient(0, 0, 0, getTextSize(), new int[] { Color.rgb(224, 240, 255), getContext().getResources().getColor(ColorIds.gradientStart) }, new float[] { 0, 1 }, Shader.TileMode.CLAMP);
			TextPaint textPaint = getPaint();
			textPaint.setShader(linearGradient);
		}
	}

	public final void setLockedGradient(boolean gradient) {
		if (gradient) {
			LinearGradient linearGradient = new LinearGradient(0, 0, 0, getTextSize(), new int[] { Color.rgb(224, 240, 255), getContext().getResources().getColor(ColorIds.gradientEnd) }, new float[] { 0, 1 }, Shader.TileMode.CLAMP);
			TextPaint textPaint = getPaint();
			textPaint.setShader(linearGradient);
		}
	}

}
