// Stand-in for the engine's Gdx: real-named app/graphics/input, set by the backend to the same objects as g_2.a/b/d.
package com.badlogic.gdx;

public class Gdx extends g_2 {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
}
