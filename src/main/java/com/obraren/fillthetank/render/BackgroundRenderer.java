package com.obraren.fillthetank.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * Keeps a frame buffer in step with the window. render only hands the buffer's value to the batch
 * and draws nothing.
 */
public class BackgroundRenderer {

    // Rendering

    private ScreenViewport     frameBuffer;

    // Constructor

    public BackgroundRenderer(SpriteBatch batch) {
        init(batch);
    }

    public void init(SpriteBatch batch) {

        frameBuffer = new ScreenViewport();
        frameBuffer.getCamera().position.set(0, 0, 0);
        frameBuffer.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
    }

    public void enterLevel(Screen level) {

    }

    public void resize(int width, int height) {
        frameBuffer.update(width, height, false);
    }

    public void update(float deltaTime) {

    }

    public void render(SpriteBatch batch) {
        // This repeats the resize call every frame with the current Gdx.graphics size, so it overrides
        // whatever resize last set.
        frameBuffer.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);

        batch.setProjectionMatrix(frameBuffer.getCamera().combined);
    }

    public void dispose() {

    }
}
