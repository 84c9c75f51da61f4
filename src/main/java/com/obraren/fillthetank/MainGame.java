package com.obraren.fillthetank;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.glutils.s;
import com.badlogic.gdx.o;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.callbacks.Hook;
import com.obraren.fillthetank.callbacks.Listener;
import com.obraren.fillthetank.callbacks.Notifier;
import com.obraren.fillthetank.screen.GameScreen;
import com.obraren.fillthetank.screen.SplashScreen;

public class MainGame extends f_2 {

    /**
     * Installs the three callbacks as static instances so other code can reach them through these
     * fields.
     */
    public MainGame(Hook analytics, Notifier notifier, Listener listener) {
        Hook.instance = analytics;
        Notifier.instance = notifier;
        Listener.instance = listener;
    }

	public static k batch;
	public static s shapeRenderer;

	@Override
	public void a () {
		o preferences  = g_2.a.a("game");

		// The hook fires while "newUser" reads false; setting it true stops it on later starts.
		if (!preferences.b("newUser")) {
			Hook.instance.onShow();
			preferences.a("newUser", true);
			preferences.a();
		}

		batch = new k();
		shapeRenderer = new s();
		g_2.b.a("Shooter");
		com.badlogic.gdx.k input = new com.badlogic.gdx.k();
		g_2.d.a(input);

		Assets.instance.load();
        a(new SplashScreen());

		g_2.a.a(3);
	}

	@Override
	public void b () {
		super.b();
	}

	@Override
	public void d () {
	    // Assets load again here; a splash screen restarts, and any other screen updates assets
	    // and returns to GameScreen.INSTANCE.
	    Assets.instance.load();
		if (!(a instanceof SplashScreen)) {
            Assets.instance.update(true, false);
			a(GameScreen.INSTANCE);
        } else {
		    a(new SplashScreen());
        }
	}

	@Override
	public void e () {
		super.e();
		batch.dispose();
		shapeRenderer.dispose();
	}
}
