// Stand-in for the engine's rectangle: x, y, width, height kept in fields c, d, e, f.
package com.badlogic.gdx.math;

public class Rectangle {
    public float c, d, e, f;

    public Rectangle() {
    }

    // set(x, y, width, height)
    public Rectangle a(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
        return this;
    }

    // set(Rectangle)
    public Rectangle a(Rectangle r) {
        return a(r.c, r.d, r.e, r.f);
    }

    // contains(point), edges included
    public boolean a(float x, float y) {
        return c <= x && x <= c + e && d <= y && y <= d + f;
    }

    public boolean a(Vector2 point) {
        return a(point.x, point.y);
    }

    // getCenter(out), written through out.a so a p keeps d,e in step
    public Vector2 b(Vector2 out) {
        return out.a(c + e / 2f, d + f / 2f);
    }

    public float a() {
        return c;
    }

    public float b() {
        return d;
    }

    public float c() {
        return e;
    }

    public float d() {
        return f;
    }
}
