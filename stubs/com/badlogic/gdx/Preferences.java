// Stand-in for the engine's Preferences (integer getters); o extends it.
package com.badlogic.gdx;

public interface Preferences {
    int a(String key);

    int b(String key, int defaultValue);
}
