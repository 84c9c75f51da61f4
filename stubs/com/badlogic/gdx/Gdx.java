// Stand-in for the engine's Gdx: the application, graphics, input and GL that the backend sets.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static GL20 gl;
}
