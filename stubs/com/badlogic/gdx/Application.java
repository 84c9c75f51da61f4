// Stand-in for the engine's Application: preferences (Android SharedPreferences), log, listener, input.
package com.badlogic.gdx;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Application {
    public static final int LOG_DEBUG = 3;

    private final Activity activity;
    private final ApplicationListener listener;
    private final Input input;
    private final Map<String, Preferences> preferences = new HashMap<>();
    private int logLevel;

    public Application(Activity activity, ApplicationListener listener, Input input) {
        this.activity = activity;
        this.listener = listener;
        this.input = input;
    }

    public Preferences getPreferences(String name) {
        return preferences.computeIfAbsent(name,
                n -> new Prefs(activity.getSharedPreferences(n, Context.MODE_PRIVATE)));
    }

    /**
     * Logs every message at info level, whatever setLogLevel stored, unlike libGDX's Android
     * backend, which drops these calls when the level is below LOG_INFO.
     */
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public ApplicationListener getApplicationListener() {
        return listener;
    }

    public Input getInput() {
        return input;
    }

    // The application context, whose assets the loaders read.
    public Context getContext() {
        return activity.getApplicationContext();
    }

    // Puts go to an editor that flush commits; getters read the stored values.
    private static final class Prefs implements Preferences {
        private final SharedPreferences shared;
        private SharedPreferences.Editor editor;

        Prefs(SharedPreferences shared) {
            this.shared = shared;
        }

        private SharedPreferences.Editor edit() {
            if (editor == null) editor = shared.edit();
            return editor;
        }

        @Override public int getInteger(String key) { return shared.getInt(key, 0); }
        @Override public int getInteger(String key, int def) { return shared.getInt(key, def); }
        @Override public boolean getBoolean(String key) { return shared.getBoolean(key, false); }
        @Override public boolean getBoolean(String key, boolean def) { return shared.getBoolean(key, def); }
        @Override public void putBoolean(String key, boolean value) { edit().putBoolean(key, value); }
        @Override public void putInteger(String key, int value) { edit().putInt(key, value); }

        @Override
        public void flush() {
            if (editor != null) {
                editor.commit();
                editor = null;
            }
        }
    }
}
