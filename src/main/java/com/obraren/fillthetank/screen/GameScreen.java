package com.obraren.fillthetank.screen;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.o;
import com.badlogic.gdx.p;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.b.d;
import com.obraren.fillthetank.MainGame;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.gate.WaterSource;
import com.obraren.fillthetank.render.BackgroundRenderer;
import com.obraren.fillthetank.render.FadeOverlay;
import com.obraren.fillthetank.callbacks.Hook;
import com.obraren.fillthetank.callbacks.Listener;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;

/**
 * Loading screen. It runs the water simulation and the menu background until assets finish
 * loading, then fades to black and switches to Game.INSTANCE.
 */
public class GameScreen implements p {

    public static final GameScreen INSTANCE = new GameScreen();
    public static String TAG = GameScreen.class.getSimpleName();
    private k viewport;
    private d stage;
    private BackgroundRenderer menu;
    private FadeOverlay fadeOverlay;
    private State state;
    private Long stateTime;
    private final Object lock = new Object();

    private World world;
    private WaterSource ball;

    @Override
    public void a() {
        // Scale is measured against a 1440x2560 reference layout. A width of 1080 gives scaleX
        // 0.75.
        Config.scaleX = g_2.b.b() / 1440f;
        Config.scaleY = g_2.b.c() / 2560f;

        viewport = MainGame.batch;
        stage = new com.badlogic.gdx.utils.b.a_2(
                Helpers.toWorldUnits(Config.worldSize.d),
                Helpers.toWorldUnits(Config.worldSize.e)
        );
        stage.c().a.a(0f, 0f, 0f);
        stage.a(g_2.b.b(), g_2.b.c(), false);

        menu = new BackgroundRenderer(viewport);
        menu.enterLevel(this);

        fadeOverlay = new FadeOverlay(viewport);

        setState(State.CHECK_PLAYER_INFO);

        // A caller sets resetProgress before show to force loading to run again.
        if(resetProgress) {
            Assets.instance.loadCompleted = false;
        }

        world = new World(Config.physics.getSettings().getGravity(Config.scaleY), false);
        World.setVelocityThreshold(0.1f);

        // The pooled vector is freed right after use, so WaterSource must not keep a reference to
        // it.
        com.badlogic.gdx.math.p position = Helpers.vector2Pool.obtain().a(0f, Config.worldSize.e / 2f);
        ball = new WaterSource(world, position, 4f);
        Helpers.vector2Pool.free(position);

        // Fade-out on entry: the overlay starts opaque and clears over fadeDuration.
        fadeOverlay.start(false);
    }

    @Override
    public void a(float deltaTime) {
        g_2.g.a(Config.backgroundColor.J, Config.backgroundColor.K, Config.backgroundColor.L, Config.backgroundColor.M);
        // GL_COLOR_BUFFER_BIT
        g_2.g.b(16384);

        stage.a(g_2.b.b(), g_2.b.c(), false);
        viewport.a(stage.c().f);

        Assets.instance.update(false, resetProgress);

        // 8 velocity and 3 position iterations, with particle iterations chosen by the particle
        // system for this frame's delta.
        world.step(deltaTime, 8, 3, ball.getParticleSystem().calculateReasonableParticleIterations(deltaTime));

        viewport.a();
        ball.render(viewport);
        viewport.b();

        ball.spawn();

        menu.update(deltaTime);
        menu.render(viewport);

        // After a fade-out completes the overlay is skipped. After a fade-in completes it keeps
        // drawing, so the screen stays black until the switch.
        if(fadeOverlay.isRunning() || (fadeOverlay.isComplete() && fadeOverlay.isFadeIn())) {
            fadeOverlay.draw(viewport);
        }

        o gameData = g_2.a.a("game");
        switch(state) {
            case CHECK_PLAYER_INFO:
                // First-launch defaults are written only once, guarded by the "initialized" flag.
                if(!gameData.b("initialized", false)) {
                    Listener.instance.onEvent();

                    gameData.a("level", -2);
                    gameData.a("additiveLevel", 1);
                    gameData.a("isRatingPerformed", false);
                    gameData.a("rateUsShowedLevel", 1);
                    gameData.a("initialized", true);
                    gameData.a();

                    if(Hook.isActive()) {
                        Hook.instance.onDispose();
                    }
                }
                gameData.a();

                setState(State.NOTHING);
                break;

            case NOTHING:
                // Waits for loading to finish and for at least 2 s spent in this state.
                if(Assets.instance.loadCompleted && Helpers.nanosToSeconds(stateTime) > 2) {
                    // Both values are seconds since. NOTHING is entered after the fade-out
                    // started, so this holds once. After start(true) the fade start is newer than
                    // stateTime, so the fade-in is never restarted.
                    if(!fadeOverlay.isRunning() && Helpers.nanosToSeconds(stateTime) < Helpers.nanosToSeconds(fadeOverlay.getStartTime())) {
                        fadeOverlay.start(true);
                    }

                    if(fadeOverlay.isComplete()) {
                        // Cleared before switching so the next show does not mark loading
                        // incomplete again.
                        resetProgress = false;
                        ((f_2) g_2.a.a()).a(Game.INSTANCE);
                    }
                }
                break;
        }
    }

    @Override
    public void a(int width, int height) {
        Config.scaleX = width / 1440f;
        Config.scaleY = height / 2560f;

        menu.resize(width, height);
        stage.a(width, height, false);
        fadeOverlay.resize(width, height);
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        release();
    }

    /**
     * The batch is MainGame.batch and is shared with other screens, so it is not disposed here.
     */
    public void release() {
        menu.dispose();
        world.dispose();
        ball.dispose();

        fadeOverlay.reset();
    }

    /**
     * Only a real change resets stateTime. Setting the same state again keeps the running timer.
     */
    public void setState(State state) {
        synchronized (lock) {
            if(state != this.state) {
                this.state = state;
                stateTime = ao.a();
                g_2.a.a(TAG, "state: " + state.toString());
            }
        }
    }

    public d getStage() {
        return stage;
    }

    public enum State {
        NOTHING,
        CHECK_PLAYER_INFO
    }

    public Boolean resetProgress = false;
}
