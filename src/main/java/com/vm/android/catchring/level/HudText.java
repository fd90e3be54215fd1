/*
 * Text items for the HUD, set to a fixed 0.62 factor at construction; e_() and h_() are overridden
 * to return that same constant.
 */
package com.vm.android.catchring.level;

import org.andengine.c.g.b_2;

public final class HudText extends b_2 {
    private static float scale = 0.62f;

    /**
     * This form places the text at y -5 and takes a character capacity; the other form takes
     * neither.
     */
    public HudText(float x, org.andengine.opengl.a.e font, CharSequence text, int maxCharacterCount, org.andengine.opengl.d.e textVertexBufferObject) {
        super(x, -5f, font, text, maxCharacterCount, textVertexBufferObject);
        f(scale);
    }

    public HudText(float x, org.andengine.opengl.a.e font, CharSequence text, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, font, text, vertexBufferObjectManager);
        f(scale);
    }

    @Override
    public void a(CharSequence text) {
        super.a(text);
        d(0, q() * 0.5f);
    }

    @Override
    public float e_() {
        return scale;
    }

    @Override
    public float h_() {
        return scale;
    }
}
