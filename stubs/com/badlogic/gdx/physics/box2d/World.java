// Stand-in for the engine's Box2D world, handed on to a jbox2d world.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class World {
    // jbox2d's threshold is a compile-time constant, so this value is only kept.
    private static float velocityThreshold = 1f;

    private final org.jbox2d.dynamics.World world;
    private final Vector2 gravity = new Vector2();

    public World(Vector2 gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        world.setAllowSleep(doSleep);
    }

    public static void setVelocityThreshold(float threshold) {
        velocityThreshold = threshold;
    }

    public void setContactListener(ContactListener listener) {
        world.setContactListener(listener == null ? null : new ContactAdapter(listener));
    }

    // particle iterations are not used: particles are plain bodies stepped with the rest
    public void step(float timeStep, int velocityIterations, int positionIterations, int particleIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }

    public Body createBody(BodyDef def) {
        return new Body(world.createBody(def.toJbox2d()));
    }

    // nothing native to free
    public void dispose() {
    }

    public Vector2 getGravity() {
        Vec2 g = world.getGravity();
        return gravity.set(g.x, g.y);
    }

    public void setGravity(Vector2 g) {
        world.setGravity(new Vec2(g.x, g.y));
    }

    // the jbox2d world behind this one (the particle stand-in adds its bodies here)
    public org.jbox2d.dynamics.World getJbox2dWorld() {
        return world;
    }
}
