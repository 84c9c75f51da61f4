// Stand-in for the engine's rectangle: x, y, width, height.
package com.badlogic.gdx.math;

public class Rectangle {
    public float x, y, width, height;

    public Rectangle() {
    }

    public Rectangle set(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public Rectangle set(Rectangle r) {
        return set(r.x, r.y, r.width, r.height);
    }

    // edges included
    public boolean contains(float x, float y) {
        return this.x <= x && x <= this.x + width && this.y <= y && y <= this.y + height;
    }

    public boolean contains(Vector2 point) {
        return contains(point.x, point.y);
    }

    public Vector2 getCenter(Vector2 out) {
        return out.set(x + width / 2f, y + height / 2f);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
