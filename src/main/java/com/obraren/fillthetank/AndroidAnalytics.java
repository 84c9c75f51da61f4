/*
 * Analytics hook that reports a level_completed event each time onHide runs, sending stored level
 * counters to the Facebook app-events logger and to GameAnalytics; onShow and onDispose do
 * nothing.
 */
package com.obraren.fillthetank;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.gameanalytics.sdk.GameAnalytics;
import com.obraren.fillthetank.callbacks.Hook;
import com.badlogic.gdx.Gdx;

public class AndroidAnalytics extends Hook {

    private AppEventsLogger logger;

    public AndroidAnalytics(Activity androidContext) {
        logger = AppEventsLogger.newLogger(androidContext);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
        Bundle params = new Bundle();

        // Both counters come from the "game" preferences and read as 0 if never saved;
        // GameAnalytics gets only additiveLevel as the event value.
        params.putInt("additive_level", Gdx.app.getPreferences("game").getInteger("additiveLevel"));
        params.putInt("level", Gdx.app.getPreferences("game").getInteger("level"));

        logger.logEvent("level_completed", params);
        GameAnalytics.addDesignEventWithEventId("level_completed", Gdx.app.getPreferences("game").getInteger("additiveLevel"));
    }

    @Override
    public void onDispose() {
    }
}
