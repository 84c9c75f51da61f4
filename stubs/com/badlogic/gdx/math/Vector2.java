// Stand-in for the engine's 2D vector.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        set(x, y);
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 set(Vector2 v) {
        return set(v.x, v.y);
    }

    public Vector2 mulAdd(Vector2 v, float scalar) {
        return set(x + v.x * scalar, y + v.y * scalar);
    }

    public Vector2 scl(float scalar) {
        return set(x * scalar, y * scalar);
    }
}
