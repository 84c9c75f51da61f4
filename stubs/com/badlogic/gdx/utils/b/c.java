// Stand-in for the engine's ScreenViewport (obfuscated name c): one world unit per screen pixel.
package com.badlogic.gdx.utils.b;

public class c extends d {
    @Override
    public void a(int screenWidth, int screenHeight, boolean centerCamera) {
        a((float) screenWidth);
        b((float) screenHeight);
        super.a(screenWidth, screenHeight, centerCamera);
    }

    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        a(screenWidth, screenHeight, centerCamera);
    }

    public void apply(boolean centerCamera) {
        a(centerCamera);
    }
}
