// Stand-in for the engine's PolygonMapObject (obfuscated name b): c() gives its polygon (y up).
package com.badlogic.gdx.g.a;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Polygon;

public class b extends MapObject {
    private final Polygon polygon;

    public b(String name, Polygon polygon) {
        super(name);
        this.polygon = polygon;
    }

    public Polygon c() {
        return polygon;
    }
}
