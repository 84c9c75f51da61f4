/*
 * Draws the black full-screen region from Assets.instance.logo on top of a scene, with alpha
 * ramping over Config.fadeDuration. start() stamps the time and direction, and draw() derives the
 * alpha from the time elapsed since then on every call. The caller uses isRunning() and
 * isComplete() to decide whether to keep drawing, so start() must run before any of them. draw()
 * opens and closes the batch itself, so it must not be called between begin() and end().
 */
package com.obraren.fillthetank.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;

public class FadeOverlay {

    private ScreenViewport viewport;

    private Long startTime;
    private Boolean fadeIn;
    private Boolean started;

    public FadeOverlay(SpriteBatch batch) {
        init(batch);
    }

    public void init(SpriteBatch batch) {
        viewport = new ScreenViewport();
    }

    public void start(Boolean fadeIn) {
        startTime = TimeUtils.nanoTime();
        this.fadeIn = fadeIn;
        started = true;
    }


    public void resize(int width, int height) {
        viewport.update(width, height, true);
    }

    public void draw(SpriteBatch batch) {
        // Centring the camera puts the origin at the bottom-left, so the region drawn from (0,0)
        // at window size covers the whole screen in ScreenViewport's pixel units.
        viewport.apply(true);
        batch.setProjectionMatrix(viewport.getCamera().combined);

        Float duration = Config.fadeDuration;
        Float time = Helpers.nanosToSeconds(startTime);
        // Clamped at 1 so the overlay settles once the duration has passed; e.g. duration 0.5 and
        // elapsed 0.25 give alpha 0.5, drawn at 0.5 for fade-in and 1 - 0.5 = 0.5 for fade-out.
        Float alpha = Math.min(time / duration, 1f);
        if(fadeIn) {
            batch.setColor(1f, 1f, 1f, alpha);
        } else {
            batch.setColor(1f, 1f, 1f, 1f - alpha);
        }

        batch.begin();
        batch.draw(Assets.instance.logo.blackColor, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();
        // The batch is shared, so its tint is reset to white to keep later draws from inheriting
        // the fade alpha.
        batch.setColor(Color.WHITE);
    }

    /**
     * Strict comparison: at exactly the duration both this and isRunning return false.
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
