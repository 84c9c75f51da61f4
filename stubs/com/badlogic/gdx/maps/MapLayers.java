// Stand-in for the engine's MapLayers: get(name) gives the layer or null.
package com.badlogic.gdx.maps;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapLayers {
    private final Map<String, MapLayer> layers = new LinkedHashMap<>();

    public void add(String name, MapLayer layer) {
        // A repeated name is dropped here; libGDX keeps every layer.
        layers.putIfAbsent(name, layer);
    }

    public MapLayer get(String name) {
        return layers.get(name);
    }
}
