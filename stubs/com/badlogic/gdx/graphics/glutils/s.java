// Stand-in for the engine's ShapeRenderer (obfuscated name s): draws nothing.
package com.badlogic.gdx.graphics.glutils;

public class s {
    public void dispose() {
    }
}
