// Stand-in for the analytics event logger: logs each event to the Android log, no network.
package com.facebook.appevents;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Activity activity) {
        return new AppEventsLogger();
    }

    // Logs "event key=value key=value" (keys sorted).
    public void logEvent(String event, Bundle params) {
        StringBuilder line = new StringBuilder(event);
        if (params != null)
            for (String key : new TreeSet<>(params.keySet())) line.append(' ').append(key).append('=').append(params.get(key));
        Log.i("AppEventsLogger", line.toString());
    }
}
