// Stand-in for the engine's body definition (copied into a jbox2d BodyDef when a body is made).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
    /**
     * A plain enum, without libGDX's numeric getValue().
     */
    public enum BodyType {
        StaticBody, KinematicBody, DynamicBody
    }

    public BodyType type = BodyType.StaticBody;
    public final Vector2 position = new Vector2();
    public float angle;
    public final Vector2 linearVelocity = new Vector2();
    public float angularVelocity;
    public float linearDamping;
    public float angularDamping;
    public boolean allowSleep = true;
    public boolean awake = true;
    public boolean fixedRotation;
    public boolean bullet;
    public boolean active = true;
    public float gravityScale = 1f;

    org.jbox2d.dynamics.BodyDef toJbox2d() {
        org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();
        switch (type) {
            case DynamicBody:
                def.type = org.jbox2d.dynamics.BodyType.DYNAMIC;
                break;
            case KinematicBody:
                def.type = org.jbox2d.dynamics.BodyType.KINEMATIC;
                break;
            default:
                def.type = org.jbox2d.dynamics.BodyType.STATIC;
        }
        def.position.set(position.x, position.y);
        def.angle = angle;
        def.linearVelocity.set(linearVelocity.x, linearVelocity.y);
        def.angularVelocity = angularVelocity;
        def.linearDamping = linearDamping;
        def.angularDamping = angularDamping;
        def.allowSleep = allowSleep;
        def.awake = awake;
        def.fixedRotation = fixedRotation;
        def.bullet = bullet;
        def.active = active;
        def.gravityScale = gravityScale;
        return def;
    }
}
