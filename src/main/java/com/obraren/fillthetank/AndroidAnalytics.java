package com.obraren.fillthetank;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.a.g_2;
import com.gameanalytics.sdk.GameAnalytics;
import com.obraren.fillthetank.callbacks.Hook;

public class AndroidAnalytics extends Hook {

    private g_2 logger;

    public AndroidAnalytics(Activity androidContext) {
        logger = g_2.a(androidContext);
    }

    @Override
    public void onShow() {
    }

    /**
     * Reports a level completion using the "additiveLevel" and "level" values read fresh from the
     * "game" preferences on each call.
     */
    @Override
    public void onHide() {
        Bundle params = new Bundle();

        params.putInt("additive_level", com.badlogic.gdx.g_2.a.a("game").a("additiveLevel"));
        params.putInt("level", com.badlogic.gdx.g_2.a.a("game").a("level"));

        logger.a("level_completed", params);
        // GameAnalytics receives only the additive level as the event value.
        GameAnalytics.addDesignEventWithEventId("level_completed", com.badlogic.gdx.g_2.a.a("game").a("additiveLevel"));
    }

    @Override
    public void onDispose() {
    }
}
