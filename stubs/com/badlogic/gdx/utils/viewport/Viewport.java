// Stand-in for the engine's Viewport: world size, screen size, camera and unproject.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;

public abstract class Viewport {
    private final Camera camera = new Camera();
    private float worldWidth, worldHeight;
    private int screenWidth, screenHeight;

    public float getWorldWidth() { return worldWidth; }
    public float getWorldHeight() { return worldHeight; }
    public void setWorldWidth(float width) { worldWidth = width; }
    public void setWorldHeight(float height) { worldHeight = height; }

    public Camera getCamera() {
        return camera;
    }

    public void update(int screenWidth, int screenHeight) {
        update(screenWidth, screenHeight, false);
    }

    // The world is stretched over the whole screen; centerCamera puts the camera at the world centre.
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        if (centerCamera) camera.position.set(worldWidth / 2, worldHeight / 2, 0);
    }

    /**
     * Empty here, and update never calls it, unlike libGDX, where update applies the viewport by
     * setting the GL viewport and updating the camera.
     */
    public void apply(boolean centerCamera) {
    }

    // Screen pixels (y down) to world units, written into v.
    public Vector2 unproject(Vector2 v) {
        if (screenWidth <= 0 || screenHeight <= 0) return v;
        return v.set(camera.position.x + (v.x - screenWidth / 2f) * worldWidth / screenWidth,
                camera.position.y + (screenHeight / 2f - v.y) * worldHeight / screenHeight);
    }
}
