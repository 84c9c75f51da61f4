// Stand-in for the engine's contact listener: the four rigid-body and four particle callbacks.
package com.badlogic.gdx.physics.box2d;

import finnstr.libgdx.liquidfun.ParticleBodyContact;
import finnstr.libgdx.liquidfun.ParticleContact;
import finnstr.libgdx.liquidfun.ParticleSystem;

public interface ContactListener {
    void beginContact(Contact contact);

    void endContact(Contact contact);

    void preSolve(Contact contact, Manifold oldManifold);

    void postSolve(Contact contact, ContactImpulse impulse);

    /**
     * World's contact adapter passes on only the four rigid-body callbacks, never these particle
     * ones.
     */
    void beginParticleBodyContact(ParticleSystem system, ParticleBodyContact contact);

    void endParticleBodyContact(Fixture fixture, ParticleSystem system, int index);

    void beginParticleContact(ParticleSystem system, ParticleContact contact);

    void endParticleContact(ParticleSystem system, int indexA, int indexB);
}
