// Stand-in for the engine's Box2D debug renderer: draws nothing.
package com.badlogic.gdx.physics.box2d;

public class Box2DDebugRenderer {
    /**
     * Empty here; libGDX's renderer frees its shape renderer.
     */
    public void dispose() {
    }
}
