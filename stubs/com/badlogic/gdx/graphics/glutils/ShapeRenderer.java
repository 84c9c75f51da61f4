// Stand-in for the engine's ShapeRenderer: draws nothing.
package com.badlogic.gdx.graphics.glutils;

public class ShapeRenderer {
    public void dispose() {
    }
}
