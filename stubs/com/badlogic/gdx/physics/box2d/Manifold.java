// Stand-in for the engine's contact manifold type (wraps the jbox2d manifold being reported).
package com.badlogic.gdx.physics.box2d;

public class Manifold {
    org.jbox2d.collision.Manifold manifold;

    Manifold() {
    }
}
