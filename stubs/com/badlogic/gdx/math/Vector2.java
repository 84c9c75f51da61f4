// Stand-in for the engine's 2D vector (real name; the obfuscated subclass is p).
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        a(x, y);
    }

    // set; the one virtual mutator, so p can mirror every change into d,e
    public Vector2 a(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    // set
    public Vector2 a(Vector2 v) {
        return a(v.x, v.y);
    }

    // mulAdd
    public Vector2 a(Vector2 v, float scalar) {
        return a(x + v.x * scalar, y + v.y * scalar);
    }

    // scl
    public Vector2 a(float scalar) {
        return a(x * scalar, y * scalar);
    }
}
