/*
 * Shows the credits from MenuStage as the first screen, over the splash colour. About two seconds
 * after the menu's first rendered frame, it calls Assets.instance.update(true, false) and switches
 * to GameScreen.INSTANCE. hide() disposes the menu.
 */
package com.obraren.fillthetank.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;
import com.obraren.fillthetank.MainGame;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.render.MenuStage;
import com.obraren.fillthetank.assets.Assets;

public class SplashScreen implements Screen {

    public static String TAG = "b";
    private SpriteBatch batch;
    private MenuStage menu;

    @Override
    public void show() {
        // Scale is relative to the 1440x2560 design size, set before the menu builds so its layout
        // uses the current window.
        Config.scaleX = Gdx.graphics.getWidth() / 1440f;
        Config.scaleY = Gdx.graphics.getHeight() / 2560f;

        batch = MainGame.batch;

        menu = new MenuStage(batch);
        menu.show(this);
    }

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClearColor(Config.splashColor.r, Config.splashColor.g, Config.splashColor.b, Config.splashColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        // render must come before getStartTime below, since the menu stamps its start time on its
        // first render and it is null until then.
        menu.render(deltaTime);
        menu.draw(batch);

        // Nanoseconds are converted to seconds, so the switch comes once more than 2 seconds have
        // passed since the fade began.
        if (TimeUtils.timeSinceNanos(menu.getStartTime()) * 1e-9f > 2) {
            Assets.instance.update(true, false);
            ((com.badlogic.gdx.Game) Gdx.app.getApplicationListener()).setScreen(GameScreen.INSTANCE);
        }
    }

    @Override
    public void resize(int width, int height) {
        Config.scaleX = width / 1440f;
        Config.scaleY = height / 2560f;

        menu.resize(width, height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        release();
    }

    /**
     * Disposing the menu also removes its stage from the input multiplexer.
     */
    public void release() {
        menu.dispose();
    }

}
