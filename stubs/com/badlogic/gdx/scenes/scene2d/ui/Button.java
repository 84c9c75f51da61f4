// Stand-in for the engine's Button (a table): a style with up and down drawables, and click listeners.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.ArrayList;
import java.util.List;

public class Button extends Table {
    public static class ButtonStyle {
        public Drawable up, down;
    }

    public final List<ClickListener> listeners = new ArrayList<>();
    private final ButtonStyle style;

    public Button(ButtonStyle style) {
        this.style = style;
    }

    public ButtonStyle getStyle() {
        return style;
    }

    public void addListener(ClickListener listener) {
        listeners.add(listener);
    }

    // A visible button with a listener is hit inside its bounds, after its own children.
    @Override
    public Actor hit(float x, float y) {
        Actor hit = super.hit(x, y);
        // A button without listeners is never hit here; libGDX hits it whenever it is touchable
        // and visible.
        if (hit != null || !isVisible() || listeners.isEmpty()) return hit;
        return x >= 0 && x <= width && y >= 0 && y <= height ? this : null;
    }
}
