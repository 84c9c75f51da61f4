// Stand-in for the engine's Viewport (obfuscated name d): world size, screen size, camera and unproject.
package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;

public abstract class d {
    private final Camera camera = new Camera();
    private float worldWidth, worldHeight;
    private int screenWidth, screenHeight;

    public float a() { return worldWidth; }
    public float b() { return worldHeight; }
    public void a(float width) { worldWidth = width; }
    public void b(float height) { worldHeight = height; }

    public Camera c() {
        return camera;
    }

    public void a(int screenWidth, int screenHeight) {
        a(screenWidth, screenHeight, false);
    }

    // The world is stretched over the whole screen; centerCamera puts the camera at the world centre.
    public void a(int screenWidth, int screenHeight, boolean centerCamera) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        if (centerCamera) camera.position.a(worldWidth / 2, worldHeight / 2, 0);
    }

    public void a(boolean centerCamera) {
    }

    // Screen pixels (y down) to world units, written into v.
    public Vector2 a(Vector2 v) {
        if (screenWidth <= 0 || screenHeight <= 0) return v;
        return v.a(camera.position.x + (v.x - screenWidth / 2f) * worldWidth / screenWidth,
                camera.position.y + (screenHeight / 2f - v.y) * worldHeight / screenHeight);
    }
}
