package com.obraren.fillthetank.render;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.b.c;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;

/**
 * Full-screen blackColor quad whose alpha ramps over Config.fadeDuration, either into black or out
 * of it.
 */
public class FadeOverlay {

    private c viewport;

    private Long startTime;
    private Boolean fadeIn;
    private Boolean started;

    public FadeOverlay(k batch) {
        init(batch);
    }

    public void init(k batch) {
        viewport = new c();
    }

    /**
     * Must be called before draw, isComplete or isRunning, because they all read startTime.
     */
    public void start(Boolean fadeIn) {
        startTime = ao.a();
        this.fadeIn = fadeIn;
        started = true;
    }


    public void resize(int width, int height) {
        viewport.a(width, height, true);
    }

    public void draw(k batch) {
        viewport.a(true);
        batch.a(viewport.c().f);

        Float duration = Config.fadeDuration;
        Float time = Helpers.nanosToSeconds(startTime);
        // Alpha is elapsed time over duration, capped at 1. With a duration of 0.5 s, 0.25 s gives
        // 0.5. A fade-out uses 1 - alpha, so the black clears instead of building up.
        Float alpha = Math.min(time / duration, 1f);
        if(fadeIn) {
            batch.a(1f, 1f, 1f, alpha);
        } else {
            batch.a(1f, 1f, 1f, 1f - alpha);
        }

        batch.a();
        batch.a(Assets.instance.logo.blackColor, 0, 0, g_2.b.b(), g_2.b.c());
        batch.b();
        batch.a(b.a);
    }

    /**
     * Both checks are strict, so at exactly fadeDuration neither isComplete nor isRunning is true.
     */
    public Boolean isComplete() {
        return Helpers.nanosToSeconds(startTime) > Config.fadeDuration;
    }

    public Boolean isRunning() {
        return Helpers.nanosToSeconds(startTime) < Config.fadeDuration;
    }

    public Boolean isFadeIn() {
        return fadeIn;
    }

    public void reset() {

    }

    public Long getStartTime() { return startTime; }
}
