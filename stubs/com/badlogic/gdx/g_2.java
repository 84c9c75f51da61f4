// Stand-in for the engine's global services holder (obfuscated name g_2): app, graphics, input and GL.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class g_2 {
    public static Application a;
    public static Graphics b;
    public static Input d;
    public static GL20 g;
}
