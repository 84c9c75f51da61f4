// Stand-in for the engine's contact impulse type (wraps the jbox2d impulse being reported).
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
    org.jbox2d.callbacks.ContactImpulse impulse;

    ContactImpulse() {
    }
}
