// Stand-in for the engine's Preferences: integer and boolean getters, puts and flush.
package com.badlogic.gdx;

public interface Preferences {
    int getInteger(String key);

    int getInteger(String key, int defaultValue);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    void putInteger(String key, int value);

    void flush();
}
