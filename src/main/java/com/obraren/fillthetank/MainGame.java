/*
 * Runs the libGDX game: the constructor installs the callbacks as static singletons, create builds
 * the shared renderers, loads assets and opens the splash screen, and resume reloads assets and
 * picks a screen.
 */
package com.obraren.fillthetank;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.callbacks.Hook;
import com.obraren.fillthetank.callbacks.Listener;
import com.obraren.fillthetank.callbacks.Notifier;
import com.obraren.fillthetank.screen.GameScreen;
import com.obraren.fillthetank.screen.SplashScreen;

public class MainGame extends Game {

    public MainGame(Hook analytics, Notifier notifier, Listener listener) {
        // These statics must be set before create runs, since create calls Hook.instance.onShow.
        Hook.instance = analytics;
        Notifier.instance = notifier;
        Listener.instance = listener;
    }

	public static SpriteBatch batch;
	public static ShapeRenderer shapeRenderer;

	@Override
	public void create () {
		Preferences preferences  = Gdx.app.getPreferences("game");

		// A missing key reads as false, so onShow fires only on first launch; the flag is then
		// stored as true and flushed.
		if (!preferences.getBoolean("newUser")) {
			Hook.instance.onShow();
			preferences.putBoolean("newUser", true);
			preferences.flush();
		}

		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		Gdx.graphics.setTitle("Shooter");
		InputMultiplexer input = new InputMultiplexer();
		Gdx.input.setInputProcessor(input);

		Assets.instance.load();
        setScreen(new SplashScreen());

		Gdx.app.setLogLevel(Application.LOG_DEBUG);
	}

	@Override
	public void render () {
		super.render();
	}

	@Override
	public void resume () {
	    Assets.instance.load();
		// Resuming outside the splash refreshes assets and returns to GameScreen.INSTANCE;
		// resuming during the splash restarts it.
		if (!(screen instanceof SplashScreen)) {
            Assets.instance.update(true, false);
			setScreen(GameScreen.INSTANCE);
        } else {
		    setScreen(new SplashScreen());
        }
	}

	@Override
	public void dispose () {
		super.dispose();
		// The shared static renderers are released after the screens are disposed.
		batch.dispose();
		shapeRenderer.dispose();
	}
}
