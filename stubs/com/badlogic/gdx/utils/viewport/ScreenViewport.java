// Stand-in for the engine's ScreenViewport: one world unit per screen pixel.
package com.badlogic.gdx.utils.viewport;

public class ScreenViewport extends Viewport {
    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        setWorldWidth((float) screenWidth);
        setWorldHeight((float) screenHeight);
        super.update(screenWidth, screenHeight, centerCamera);
    }
}
