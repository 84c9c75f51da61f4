/*
 * Holds a stage with one Button, whose up drawable is the game's dark background, stretched over
 * the whole window on resize. It follows the same cycle as the other stages: construct, resize,
 * render to act, draw, and dispose.
 */
package com.obraren.fillthetank.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.obraren.fillthetank.assets.Assets;

public class SplashStage {

    private Stage stage;
    private Table table;

    private ScreenViewport viewport;

    public SplashStage(SpriteBatch batch) {
        init(batch);
    }

    public void init(SpriteBatch batch) {
        viewport = new ScreenViewport();
        stage = new Stage(viewport, batch);

        Button.ButtonStyle style = new Button.ButtonStyle() {{
            this.up = new TextureRegionDrawable(Assets.instance.game.darkBackground);
        }};

        // Button extends Table in scene2d, so it fits the table field; it serves here only as a
        // drawable background filling the window.
        table = new Button(style);
        stage.addActor(table);
    }

    public void resize(int width, int height) {
        viewport.update(width, height, true);
        // The background is sized in ScreenViewport pixel units so it covers the full window after
        // each resize.
        table.setBounds(0f, 0f, width, height);
    }

    public void render(float deltaTime) {
        stage.act(deltaTime);
    }

    public void draw(SpriteBatch batch) {
        viewport.apply(true);
        batch.setProjectionMatrix(viewport.getCamera().combined);
        stage.draw();
    }

    public void dispose() {
        stage.dispose();

        ((InputMultiplexer) Gdx.input.getInputProcessor()).removeProcessor(stage);
    }
}
