package com.obraren.fillthetank.screen;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.p;
import com.badlogic.gdx.utils.ao;
import com.obraren.fillthetank.MainGame;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.render.MenuStage;
import com.obraren.fillthetank.assets.Assets;

/**
 * Shows the credits page, then after 2 s starts loading and hands over to GameScreen.INSTANCE.
 */
public class SplashScreen implements p {

    public static String TAG = "b";
    private k viewport;
    private MenuStage menu;

    @Override
    public void a() {
        Config.scaleX = g_2.b.b() / 1440f;
        Config.scaleY = g_2.b.c() / 2560f;

        viewport = MainGame.batch;

        menu = new MenuStage(viewport);
        menu.show(this);
    }

    @Override
    public void a(float deltaTime) {
        g_2.g.a(Config.splashColor.J, Config.splashColor.K, Config.splashColor.L, Config.splashColor.M);
        // GL_COLOR_BUFFER_BIT
        g_2.g.b(16384);


        // render has to run before getStartTime is read. The first render sets the start time, and
        // reading it earlier would unbox null.
        menu.render(deltaTime);
        menu.draw(viewport);

        // Two seconds matches the MenuStage fade duration with zero delay, so the switch happens
        // only after the credits are fully shown.
        if (ao.a(menu.getStartTime().longValue()) * 1e-9f > 2) {
            Assets.instance.update(true, false);
            ((f_2) g_2.a.a()).a(GameScreen.INSTANCE);
        }
    }

    @Override
    public void a(int width, int height) {
        Config.scaleX = width / 1440f;
        Config.scaleY = height / 2560f;

        menu.resize(width, height);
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

    public void release() {
        menu.dispose();
    }

}
