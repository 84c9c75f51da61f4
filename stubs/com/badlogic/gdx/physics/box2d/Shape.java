// Stand-in for the engine's shape base, holding the jbox2d shape it stands for.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    // nothing native to free; fixtures copy the shape
    public void dispose() {
    }

    // the jbox2d shape behind this one (the particle stand-in reads circles through it)
    public abstract org.jbox2d.collision.shapes.Shape getJbox2dShape();
}
