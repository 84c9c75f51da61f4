// Stand-in for the engine's fixture definition (copied into a jbox2d FixtureDef).
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public Shape shape;
    public float friction = 0.2f;
    public float restitution;
    public float density;

    org.jbox2d.dynamics.FixtureDef toJbox2d() {
        org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();
        def.shape = shape.getJbox2dShape();
        def.friction = friction;
        def.restitution = restitution;
        def.density = density;
        return def;
    }
}
