/*
 * Toggle button styled like the custom text view, but with a tighter glow of radius 3 and the
 * light-to-gradientStart shader always applied.
 */
package com.vm.android.catchring.menu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.vm.android.catchring.ColorIds;

public class CustomToggleButton extends ToggleButton {
	
	public CustomToggleButton(Context context) {
		super(context);
		applyStyle(context);
	}

	public CustomToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyle(context);
	}

	public CustomToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyStyle(context);
	}

	private void applyStyle(Context context) {
		setTypeface(Fonts.loadTypeface(context));
        setShadowLayer(3f, 0f, 0f, context.getResources().getColor(ColorIds.shadow));
        // Built from the text size at construction time, so the shader spans the glyph height only
        // for the size set by then; CLAMP keeps the end colour below it.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, getTextSize(), new int[] { Color.rgb(224, 240, 255), getContext().getResources().getColor(ColorIds.gradientStart) }, new float[] { 0, 1 }, Shader.TileMode.CLAMP);
        TextPaint textPaint = getPaint();
        textPaint.setShader(linearGradient);
	}
}
