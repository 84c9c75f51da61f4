// Stand-in for the engine's polygon shape, handed on to jbox2d's PolygonShape.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
    private final org.jbox2d.collision.shapes.PolygonShape shape = new org.jbox2d.collision.shapes.PolygonShape();

    /**
     * Only this setAsBox exists; libGDX also has set(...) and setAsBox(hx, hy).
     */
    public void setAsBox(float halfWidth, float halfHeight, Vector2 center, float angle) {
        shape.setAsBox(halfWidth, halfHeight, new Vec2(center.x, center.y), angle);
    }

    @Override
    public org.jbox2d.collision.shapes.Shape getJbox2dShape() {
        return shape;
    }
}
