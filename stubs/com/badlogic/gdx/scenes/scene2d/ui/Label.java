// Stand-in for the engine's Label: keeps its text, style, font scale and alignment; draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;
    }

    private final LabelStyle style;
    private CharSequence text;
    private float fontScale = 1;
    private int alignment;

    public Label(CharSequence text, LabelStyle style) {
        this.text = text;
        // No check here; libGDX throws when the style or its font is null.
        this.style = style;
    }

    public void setFontScale(float scale) { fontScale = scale; }
    public void setAlignment(int alignment) { this.alignment = alignment; }
    public void setText(CharSequence text) { this.text = text; }
    public CharSequence getText() { return text; }
}
