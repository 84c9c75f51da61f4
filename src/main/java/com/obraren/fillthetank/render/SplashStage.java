package com.obraren.fillthetank.render;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.i.a.b.a_2;
import com.badlogic.gdx.i.a.b.q;
import com.badlogic.gdx.i.a.c.n;
import com.badlogic.gdx.i.a.h;
import com.badlogic.gdx.utils.b.c;
import com.obraren.fillthetank.assets.Assets;

/**
 * Full-window splash background with no other content.
 */
public class SplashStage {

    private h stage;
    private q table;

    private c viewport;

    public SplashStage(k batch) {
        init(batch);
    }

    public void init(k batch) {
        viewport = new c();
        stage = new h(viewport, batch);

        a_2.a_3 style = new a_2.a_3() {{
            this.a = new n(Assets.instance.game.darkBackground);
        }};

        // The table is the button built from the splash style, so the background image is what
        // fills it. resize later stretches it to the window.
        table = new a_2(style);
        stage.b(table);
    }

    public void resize(int width, int height) {
        viewport.a(width, height, true);
        table.a(0f, 0f, width, height);
    }

    public void render(float deltaTime) {
        stage.a(deltaTime);
    }

    public void draw(k batch) {
        viewport.a(true);
        batch.a(viewport.c().f);
        stage.a();
    }

    public void dispose() {
        stage.dispose();

        ((com.badlogic.gdx.k) g_2.d.e()).b(stage);
    }
}
