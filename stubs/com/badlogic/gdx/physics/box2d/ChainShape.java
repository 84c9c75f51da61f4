// Stand-in for the engine's chain shape, handed on to jbox2d's ChainShape.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class ChainShape extends Shape {
    private final org.jbox2d.collision.shapes.ChainShape shape = new org.jbox2d.collision.shapes.ChainShape();

    // vertices as x,y pairs; the loop closes itself
    public void createLoop(float[] vertices) {
        Vec2[] points = new Vec2[vertices.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Vec2(vertices[2 * i], vertices[2 * i + 1]);
        }
        shape.createLoop(points, points.length);
    }

    @Override
    public org.jbox2d.collision.shapes.Shape getJbox2dShape() {
        return shape;
    }
}
