// Stand-in for the engine's Stage (real name); the same as i.a.h.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.i.a.h;
import com.badlogic.gdx.utils.b.d;

public class Stage extends h {
    public Stage(d viewport, k batch) {
        super(viewport, batch);
    }
}
