package com.obraren.fillthetank.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.p;
import com.badlogic.gdx.utils.b.c;

/**
 * Keeps a frame buffer in step with the window. render only hands the buffer's value to the batch
 * and draws nothing.
 */
public class BackgroundRenderer {

    // Rendering

    private c     frameBuffer;

    // Constructor

    public BackgroundRenderer(k batch) {
        init(batch);
    }

    public void init(k batch) {

        frameBuffer = new c();
        frameBuffer.c().a.a(0, 0, 0);
        frameBuffer.a(Gdx.b.b(), Gdx.b.c(), false);
    }

    public void enterLevel(p level) {

    }

    public void resize(int width, int height) {
        frameBuffer.a(width, height, false);
    }

    public void update(float deltaTime) {

    }

    public void render(k batch) {
        // This repeats the resize call every frame with the current Gdx.b values, so it overrides
        // whatever resize last set.
        frameBuffer.a(Gdx.b.b(), Gdx.b.c(), false);

        batch.a(frameBuffer.c().f);
    }

    public void dispose() {

    }
}
