// Stand-in for the engine's RectangleMapObject (obfuscated name d): c() gives its rectangle (y up).
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.o;

public class d extends MapObject {
    private final o rectangle;

    public d(String name, o rectangle) {
        super(name);
        this.rectangle = rectangle;
    }

    public o c() {
        return rectangle;
    }
}
