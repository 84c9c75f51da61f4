// Stand-in for the engine's alignment flags.
package com.badlogic.gdx.utils;

public class Align {
    public static final int left = 1 << 3;
}
