/*
 * Runs the loading screen as a singleton. show() sets up a stretched world viewport, background,
 * fade overlay and a Box2D world with a WaterSource, then starts a fade-out to reveal them. Each
 * render() clears the screen, steps physics, draws the water, background and overlay, then drives
 * a two-state machine. CHECK_PLAYER_INFO seeds first-launch preferences and moves straight to
 * NOTHING. NOTHING waits until assets have loaded and two seconds have passed, fades in to cover
 * the screen, then switches to Game.INSTANCE. hide() frees the world, water and background.
 */
package com.obraren.fillthetank.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.obraren.fillthetank.MainGame;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.gate.WaterSource;
import com.obraren.fillthetank.render.BackgroundRenderer;
import com.obraren.fillthetank.render.FadeOverlay;
import com.obraren.fillthetank.callbacks.Hook;
import com.obraren.fillthetank.callbacks.Listener;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;

public class GameScreen implements Screen {

    public static final GameScreen INSTANCE = new GameScreen();
    public static String TAG = GameScreen.class.getSimpleName();
    private SpriteBatch batch;
    private Viewport viewport;
    private BackgroundRenderer background;
    private FadeOverlay fadeOverlay;
    private State state;
    private Long stateTime;
    private final Object lock = new Object();

    private World world;
    private WaterSource waterSource;

    @Override
    public void show() {
        // Scale is relative to a 1440x2560 design size; e.g. a 720x1280 window gives 0.5 on both
        // axes.
        Config.scaleX = Gdx.graphics.getWidth() / 1440f;
        Config.scaleY = Gdx.graphics.getHeight() / 2560f;

        batch = MainGame.batch;
        viewport = new StretchViewport(
                Helpers.toWorldUnits(Config.worldSize.x),
                Helpers.toWorldUnits(Config.worldSize.y)
        );
        // The camera sits at the world origin and the viewport is updated without centring, so
        // world (0,0) is the middle of the screen.
        viewport.getCamera().position.set(0f, 0f, 0f);
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);

        background = new BackgroundRenderer(batch);
        background.enterLevel(this);

        fadeOverlay = new FadeOverlay(batch);

        setState(State.CHECK_PLAYER_INFO);

        // When set, loading is marked unfinished so NOTHING waits for Assets.update to complete
        // again before leaving.
        if(resetProgress) {
            Assets.instance.loadCompleted = false;
        }

        // Gravity comes from the physics settings scaled by scaleY, so it follows the screen
        // height.
        world = new World(Config.physics.getSettings().getGravity(Config.scaleY), false);
        World.setVelocityThreshold(0.1f);

        // A pooled vector places the source at x 0 and half the world height; it goes back to the
        // pool once the WaterSource is built.
        Vector2 position = Helpers.vector2Pool.obtain().set(0f, Config.worldSize.y / 2f);
        waterSource = new WaterSource(world, position, 4f);
        Helpers.vector2Pool.free(position);

        fadeOverlay.start(false);
    }

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClearColor(Config.backgroundColor.r, Config.backgroundColor.g, Config.backgroundColor.b, Config.backgroundColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
        batch.setProjectionMatrix(viewport.getCamera().combined);

        Assets.instance.update(false, resetProgress);

        // Uses 8 velocity and 3 position iterations, with particle iterations chosen by the
        // particle system for this frame's delta.
        world.step(deltaTime, 8, 3, waterSource.getParticleSystem().calculateReasonableParticleIterations(deltaTime));

        batch.begin();
        waterSource.render(batch);
        batch.end();

        waterSource.spawn();

        background.update(deltaTime);
        background.render(batch);

        // Drawn while fading, and after a finished fade-in, so the screen stays covered until the
        // screen switch.
        if(fadeOverlay.isRunning() || (fadeOverlay.isComplete() && fadeOverlay.isFadeIn())) {
            fadeOverlay.draw(batch);
        }

        Preferences gameData = Gdx.app.getPreferences("game");
        switch(state) {
            case CHECK_PLAYER_INFO:
                // Defaults are written only on first launch, when the initialized flag is absent;
                // later launches skip the block and keep stored progress.
                if(!gameData.getBoolean("initialized", false)) {
                    Listener.instance.onEvent();

                    gameData.putInteger("level", -2);
                    gameData.putInteger("additiveLevel", 1);
                    gameData.putBoolean("isRatingPerformed", false);
                    gameData.putInteger("rateUsShowedLevel", 1);
                    gameData.putBoolean("initialized", true);
                    gameData.flush();

                    if(Hook.isActive()) {
                        Hook.instance.onDispose();
                    }
                }
                gameData.flush();

                setState(State.NOTHING);
                break;

            case NOTHING:
                if(Assets.instance.loadCompleted && Helpers.nanosToSeconds(stateTime) > 2) {
                    // The fade-in starts once: the state change happened after the fade-out
                    // started, but after start(true) restamps the overlay, the state time is older
                    // and this fails.
                    if(!fadeOverlay.isRunning() && Helpers.nanosToSeconds(stateTime) < Helpers.nanosToSeconds(fadeOverlay.getStartTime())) {
                        fadeOverlay.start(true);
                    }

                    // resetProgress is cleared before leaving so a later show() does not force
                    // assets to reload again.
                    if(fadeOverlay.isComplete()) {
                        resetProgress = false;
                        ((com.badlogic.gdx.Game) Gdx.app.getApplicationListener()).setScreen(Game.INSTANCE);
                    }
                }
                break;
        }
    }

    @Override
    public void resize(int width, int height) {
        Config.scaleX = width / 1440f;
        Config.scaleY = height / 2560f;

        background.resize(width, height);
        viewport.update(width, height, false);
        fadeOverlay.resize(width, height);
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
     * Frees what show() created, so show() must run again before the next render.
     */
    public void release() {
        background.dispose();
        world.dispose();
        waterSource.dispose();

        fadeOverlay.reset();
    }

    /**
     * The time is restamped only on a real change, so repeated calls with the same state do not
     * restart the two-second wait in NOTHING; the lock serializes concurrent callers.
     */
    public void setState(State state) {
        synchronized (lock) {
            if(state != this.state) {
                this.state = state;
                stateTime = TimeUtils.nanoTime();
                Gdx.app.log(TAG, "state: " + state.toString());
            }
        }
    }

    public Viewport getViewport() {
        return viewport;
    }

    public enum State {
        NOTHING,
        CHECK_PLAYER_INFO
    }

    /**
     * Read in show() and each render(), and passed to Assets.update; cleared when the screen hands
     * off to Game.INSTANCE.
     */
    public Boolean resetProgress = false;
}
