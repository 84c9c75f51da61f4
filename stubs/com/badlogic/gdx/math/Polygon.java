// Stand-in for the engine's Polygon: a position and local vertices (no rotation or scale).
package com.badlogic.gdx.math;

public class Polygon {
    private final float[] vertices;
    private float x, y;

    public Polygon(float[] vertices) {
        this.vertices = vertices;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float c() { return x; }
    public float d() { return y; }
    public float[] a() { return vertices; }

    // The vertices moved by the position.
    public float[] b() {
        float[] out = new float[vertices.length];
        for (int i = 0; i < out.length; i++) out[i] = vertices[i] + (i % 2 == 0 ? x : y);
        return out;
    }
}
