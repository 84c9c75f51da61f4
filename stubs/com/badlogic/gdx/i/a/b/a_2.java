// Stand-in for the engine's Button (obfuscated name a_2, a table): a style with up (a) and down (b), and click listeners.
package com.badlogic.gdx.i.a.b;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends q {
    public static class a_3 {
        public Drawable a, b;
    }

    public final List<ClickListener> listeners = new ArrayList<>();
    private final a_3 style;

    public a_2(a_3 style) {
        this.style = style;
    }

    public a_3 O() {
        return style;
    }

    public void a(ClickListener listener) {
        listeners.add(listener);
    }

    // A visible button with a listener is hit inside its bounds, after its own children.
    @Override
    public Actor hit(float x, float y) {
        Actor hit = super.hit(x, y);
        if (hit != null || !j() || listeners.isEmpty()) return hit;
        return x >= 0 && x <= width && y >= 0 && y <= height ? this : null;
    }
}
