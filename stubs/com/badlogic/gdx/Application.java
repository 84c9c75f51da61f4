// Stand-in for the engine's Application: preferences (Android SharedPreferences), log, listener, input.
package com.badlogic.gdx;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Application {
    private final Activity activity;
    private final ApplicationListener listener;
    private final Input input;
    private final Map<String, o> preferences = new HashMap<>();
    private int logLevel;

    public Application(Activity activity, ApplicationListener listener, Input input) {
        this.activity = activity;
        this.listener = listener;
        this.input = input;
    }

    public o a(String name) {
        return preferences.computeIfAbsent(name,
                n -> new Prefs(activity.getSharedPreferences(n, Context.MODE_PRIVATE)));
    }

    public Preferences getPreferences(String name) {
        return a(name);
    }

    public void a(String tag, String message) {
        Log.i(tag, message);
    }

    public void a(int level) {
        logLevel = level;
    }

    public ApplicationListener a() {
        return listener;
    }

    public Input c() {
        return input;
    }

    // The application context, whose assets the loaders read.
    public Context getContext() {
        return activity.getApplicationContext();
    }

    // Puts go to an editor that flush commits; getters read the stored values.
    private static final class Prefs implements o {
        private final SharedPreferences shared;
        private SharedPreferences.Editor editor;

        Prefs(SharedPreferences shared) {
            this.shared = shared;
        }

        private SharedPreferences.Editor edit() {
            if (editor == null) editor = shared.edit();
            return editor;
        }

        @Override public int a(String key) { return shared.getInt(key, 0); }
        @Override public int b(String key, int def) { return shared.getInt(key, def); }
        @Override public boolean b(String key) { return shared.getBoolean(key, false); }
        @Override public boolean b(String key, boolean def) { return shared.getBoolean(key, def); }
        @Override public void a(String key, boolean value) { edit().putBoolean(key, value); }
        @Override public void a(String key, int value) { edit().putInt(key, value); }

        @Override
        public void a() {
            if (editor != null) {
                editor.commit();
                editor = null;
            }
        }
    }
}
