// Stand-in for the engine's Box2D body, handed on to a jbox2d body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {
    private final org.jbox2d.dynamics.Body body;
    private final Vector2 position = new Vector2();
    private final Vec2 scratch = new Vec2();
    private Object userData;

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        body.setUserData(this);
    }

    public Fixture createFixture(FixtureDef def) {
        return new Fixture(body.createFixture(def.toJbox2d()));
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void setTransform(float x, float y, float angle) {
        scratch.set(x, y);
        body.setTransform(scratch, angle);
    }

    public void setTransform(Vector2 position, float angle) {
        setTransform(position.x, position.y, angle);
    }

    // one cached vector, refreshed on every call (callers may change it)
    public Vector2 getPosition() {
        Vec2 pos = body.getPosition();
        return position.set(pos.x, pos.y);
    }
}
