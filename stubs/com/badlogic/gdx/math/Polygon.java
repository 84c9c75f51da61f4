// Stand-in for the engine's Polygon: a position and local vertices (no rotation or scale).
package com.badlogic.gdx.math;

public class Polygon {
    private final float[] vertices;
    private float x, y;

    public Polygon(float[] vertices) {
        // No check here; libGDX throws when given fewer than three points.
        this.vertices = vertices;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public float[] getVertices() { return vertices; }

    // The vertices moved by the position.
    public float[] getTransformedVertices() {
        float[] out = new float[vertices.length];
        for (int i = 0; i < out.length; i++) out[i] = vertices[i] + (i % 2 == 0 ? x : y);
        return out;
    }
}
