// Stand-in for the engine's table Cell: an actor with the width and height the code gives.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell {
    private final Actor table;
    public Actor actor;
    public float width, height;

    public Cell(Actor table) {
        this.table = table;
    }

    public Cell setActor(Actor actor) {
        this.actor = actor;
        if (actor != null) actor.parent = table;
        return this;
    }

    public Cell width(float width) {
        this.width = width;
        return this;
    }

    public Cell height(float height) {
        this.height = height;
        return this;
    }
}
