/*
 * Starts the game once and checks the concrete types it installs behind Hook, Notifier and
 * Listener, that it stores the newUser flag, and that it logs through GameAnalytics.
 */
package com.obraren.fillthetank;

import static org.junit.Assert.assertTrue;

import com.obraren.fillthetank.callbacks.Hook;
import com.obraren.fillthetank.callbacks.Listener;
import com.obraren.fillthetank.callbacks.Notifier;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, and README's start command: -Dseconds=N runs the game N simulated seconds and
 * prints its log.
 */
public class StartTest extends GameTestBase {

    @Test
    public void startsTheGameWithItsServices() {
        String seconds = System.getProperty("seconds");
        if (seconds != null) {
            // Robolectric echoes every android.util.Log call to this stream, and that includes
            // Application.log.
            ShadowLog.stream = System.out;
        }
        start();
        // A non-numeric property makes parseDouble throw NumberFormatException, which fails the
        // test before any assertion.
        run(seconds != null ? Double.parseDouble(seconds) : 1);

        assertTrue(Hook.instance instanceof AndroidAnalytics);
        assertTrue(Notifier.instance instanceof ActivityServices);
        assertTrue(Listener.instance instanceof NoOpAds);
        assertTrue(prefs().getBoolean("newUser", false));
        assertTrue(log().contains("GameAnalytics"));
    }
}
