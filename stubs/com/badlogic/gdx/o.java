// Stand-in for the engine's Preferences under its obfuscated name o: boolean getters, puts and flush.
package com.badlogic.gdx;

public interface o extends Preferences {
    boolean b(String key);

    boolean b(String key, boolean defaultValue);

    void a(String key, boolean value);

    void a(String key, int value);

    void a();
}
