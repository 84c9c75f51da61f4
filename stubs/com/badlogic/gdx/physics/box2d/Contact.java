// Stand-in for the engine's contact type (wraps the jbox2d contact being reported).
package com.badlogic.gdx.physics.box2d;

public class Contact {
    org.jbox2d.dynamics.contacts.Contact contact;

    Contact() {
    }
}
