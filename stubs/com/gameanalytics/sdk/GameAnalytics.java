// Stand-in for the GameAnalytics SDK: logs each call with its values to the Android log, no network.
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {
    private static final String TAG = "GameAnalytics";

    public static void addDesignEventWithEventId(String eventId, double value) {
        Log.i(TAG, "addDesignEventWithEventId " + eventId + " " + value);
    }

    public static void configureAutoDetectAppVersion(boolean flag) {
        Log.i(TAG, "configureAutoDetectAppVersion " + flag);
    }

    // The secret key is not written to the log.
    public static void initializeWithGameKey(Activity activity, String gameKey, String secretKey) {
        Log.i(TAG, "initializeWithGameKey " + gameKey);
    }
}
