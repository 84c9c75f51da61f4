// Stand-in for the analytics event logger (obfuscated name g_2): logs each event to the Android log, no network.
package com.facebook.a;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class g_2 {
    public static g_2 a(Activity activity) {
        return new g_2();
    }

    // Logs "event key=value key=value" (keys sorted).
    public void a(String event, Bundle params) {
        StringBuilder line = new StringBuilder(event);
        if (params != null)
            for (String key : new TreeSet<>(params.keySet())) line.append(' ').append(key).append('=').append(params.get(key));
        Log.i("AppEventsLogger", line.toString());
    }
}
