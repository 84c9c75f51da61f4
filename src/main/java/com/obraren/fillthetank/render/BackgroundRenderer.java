package com.obraren.fillthetank.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * Keeps a screen viewport in step with the window. render only hands the viewport's value to the
 * batch and draws nothing.
 */
public class BackgroundRenderer {

    // Rendering

    private ScreenViewport     viewport;

    // Constructor

    public BackgroundRenderer(SpriteBatch batch) {
        init(batch);
    }

    public void init(SpriteBatch batch) {

        viewport = new ScreenViewport();
        viewport.getCamera().position.set(0, 0, 0);
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
    }

    public void enterLevel(Screen level) {

    }

    public void resize(int width, int height) {
        viewport.update(width, height, false);
    }

    public void update(float deltaTime) {

    }

    public void render(SpriteBatch batch) {
        // This repeats the resize call every frame with the current Gdx.graphics size, so it overrides
        // whatever resize last set.
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);

        batch.setProjectionMatrix(viewport.getCamera().combined);
    }

    public void dispose() {

    }
}
