// Stand-in for the engine's MapLayer: its objects.
package com.badlogic.gdx.maps;

public class MapLayer {
    private final MapObjects objects = new MapObjects();

    public MapObjects getObjects() {
        return objects;
    }
}
