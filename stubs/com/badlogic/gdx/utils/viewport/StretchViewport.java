// Stand-in for the engine's StretchViewport: a fixed world size stretched over the whole screen.
package com.badlogic.gdx.utils.viewport;

public class StretchViewport extends Viewport {
    public StretchViewport(float worldWidth, float worldHeight) {
        setWorldWidth(worldWidth);
        setWorldHeight(worldHeight);
    }
}
