// Stand-in for the engine's MapObject: a() name, b() properties.
package com.badlogic.gdx.maps;

public class MapObject {
    private final String name;
    private final MapProperties properties = new MapProperties();

    public MapObject(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }

    public MapProperties b() {
        return properties;
    }
}
