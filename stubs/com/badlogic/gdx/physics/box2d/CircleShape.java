// Stand-in for the engine's circle shape, handed on to jbox2d's CircleShape (centred at 0,0).
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
    private final org.jbox2d.collision.shapes.CircleShape shape = new org.jbox2d.collision.shapes.CircleShape();

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    @Override
    public org.jbox2d.collision.shapes.Shape getJbox2dShape() {
        return shape;
    }
}
