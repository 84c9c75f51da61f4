// Stand-in for the engine's table Cell: an actor with the width a() and height b() the code gives.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell {
    private final Actor table;
    public Actor actor;
    public float width, height;

    public Cell(Actor table) {
        this.table = table;
    }

    public Cell a(Actor actor) {
        this.actor = actor;
        if (actor != null) actor.parent = table;
        return this;
    }

    public Cell a(float width) {
        this.width = width;
        return this;
    }

    public Cell b(float height) {
        this.height = height;
        return this;
    }
}
