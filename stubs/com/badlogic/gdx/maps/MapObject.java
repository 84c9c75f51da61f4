// Stand-in for the engine's MapObject: name and properties.
package com.badlogic.gdx.maps;

public class MapObject {
    private final String name;
    private final MapProperties properties = new MapProperties();

    public MapObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public MapProperties getProperties() {
        return properties;
    }
}
