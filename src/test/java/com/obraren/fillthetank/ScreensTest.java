/*
 * Drives the game in simulated time through the splash credits, the loading screen, staged asset
 * loading and a pause-resume cycle. Tests start the game through the base class, advance it with
 * run, and inspect private fields by name, stored preferences and the log, where each
 * CHECK_PLAYER_INFO entry marks one loading screen.
 */
package com.obraren.fillthetank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.gate.Door;
import com.obraren.fillthetank.render.MenuStage;
import com.obraren.fillthetank.screen.Game;
import com.obraren.fillthetank.screen.SplashScreen;

import org.junit.Test;

/**
 * The credits, the loading screen, and pause and resume.
 */
public class ScreensTest extends GameTestBase {

    /**
     * Splitting with limit -1 keeps trailing empty pieces, so a marker at the very end still
     * counts: "aXbX" split on "X" gives [a, b, ""], three pieces, hence two markers.
     */
    private int loadingScreens() {
        return log().split("GameScreen: state: CHECK_PLAYER_INFO", -1).length - 1;
    }

    @Test
    public void theCreditsFadeInOverTwoSecondsThenLoadingBegins() {
        start();
        run(1);
        SplashScreen splash = field(Gdx.app.getApplicationListener(), "screen");
        Button author = field(this.<MenuStage>field(splash, "menu"), "button1");
        // One second into the two-second fade, alpha is about half; the 0.05 tolerance absorbs
        // frame timing.
        assertEquals(0.5f, author.getColor().a, 0.05f);
        assertEquals(0, loadingScreens());
        // At 2.1 s in total the fade has ended, so alpha must be exactly 1 and loading must have
        // begun exactly once.
        run(1.1);
        assertEquals(1f, author.getColor().a, 0);
        assertEquals(1, loadingScreens());
    }

    @Test
    public void loadingStoresFirstLaunchDefaultsAndOpensTheStoredLevel() {
        start();
        run(2.5);
        // Every default passed to these getters differs from the expected value, so each pass
        // proves loading wrote the key rather than left it unset.
        assertEquals(-2, prefs().getInt("level", 0));
        assertEquals(1, prefs().getInt("additiveLevel", 0));
        assertEquals(1, prefs().getInt("rateUsShowedLevel", 0));
        assertFalse(prefs().getBoolean("isRatingPerformed", true));
        assertFalse(Assets.instance.loadCompleted);

        run(TO_GAME - 2.5);
        assertTrue(Assets.instance.loadCompleted);
        assertNotNull(Assets.instance.sounds);
        assertTrue(playedSeconds() < 3);
        assertEquals(5, board().getTanks().size());
        assertEquals(2, (int) board().getFilledCount());
    }

    @Test
    public void assetsLoadInStagesWithTheMapAfterADelay() {
        start();
        run(TO_GAME);
        Assets.instance.load();
        assertNotNull(Assets.instance.logo);
        Assets.instance.update(false, false);
        assertFalse(Assets.instance.mainLoaded);
        for (int i = 0; i < 5; i++) {
            Assets.instance.update(false, false);
        }
        assertTrue(Assets.instance.mainLoaded);
        assertNotNull(Assets.instance.pipes);
        // Twenty more calls with the same arguments still leave loading incomplete; it completes
        // only after 1.1 simulated seconds pass and update is called with true as its second
        // argument.
        for (int i = 0; i < 20; i++) {
            Assets.instance.update(false, false);
        }
        assertFalse(Assets.instance.loadCompleted);
        run(1.1);
        Assets.instance.update(false, true);
        assertTrue(Assets.instance.loadCompleted);
    }

    @Test
    public void pauseStopsPlayAndResumeReloadsThroughTheLoadingScreen() {
        startAt(-1, 4);
        controller.pause();
        assertTrue(Game.INSTANCE.isPaused());
        run(2);
        controller.resume();
        // One loading screen comes from the start and one from the resume; a resume that went
        // straight back to play would leave the count at 1.
        assertEquals(2, loadingScreens());
        assertFalse(Assets.instance.loadCompleted);
        run(TO_GAME - 2);
        assertTrue(Assets.instance.loadCompleted);
        assertFalse(Game.INSTANCE.isPaused());
        assertTrue(playedSeconds() < 3);
        tap(door(9));
        assertEquals(Door.DoorState.MOVING, board().getDoors().get(9).getState());
    }
}
