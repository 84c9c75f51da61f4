// Hands jbox2d's four rigid-body callbacks on to the engine's ContactListener.
package com.badlogic.gdx.physics.box2d;

class ContactAdapter implements org.jbox2d.callbacks.ContactListener {
    private final ContactListener listener;
    // the engine types carry nothing, so one of each serves every callback
    private final Contact contact = new Contact();
    private final Manifold manifold = new Manifold();
    private final ContactImpulse impulse = new ContactImpulse();

    ContactAdapter(ContactListener listener) {
        this.listener = listener;
    }

    // Only contacts between two engine bodies are passed on: particle bodies carry no Body as
    // user data, and particle contacts are not reported (as with real particles).
    private boolean rigid(org.jbox2d.dynamics.contacts.Contact c) {
        return c.getFixtureA().getBody().getUserData() instanceof Body
                && c.getFixtureB().getBody().getUserData() instanceof Body;
    }

    @Override
    public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
        if (rigid(c)) listener.beginContact(contact);
    }

    @Override
    public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
        if (rigid(c)) listener.endContact(contact);
    }

    @Override
    public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
        if (rigid(c)) listener.preSolve(contact, manifold);
    }

    @Override
    public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
        if (rigid(c)) listener.postSolve(contact, impulse);
    }
}
