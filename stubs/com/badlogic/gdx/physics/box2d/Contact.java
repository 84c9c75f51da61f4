// Stand-in for the engine's contact type: used as a type only.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    Contact() {
    }
}
