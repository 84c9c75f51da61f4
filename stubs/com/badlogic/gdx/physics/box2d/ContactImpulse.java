// Stand-in for the engine's contact impulse type: used as a type only.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
    ContactImpulse() {
    }
}
