// Stand-in for the engine's TiledMap: layers and map properties.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapProperties;

public class TiledMap {
    private final MapLayers layers = new MapLayers();
    private final MapProperties properties = new MapProperties();

    public MapLayers getLayers() {
        return layers;
    }

    public MapProperties getProperties() {
        return properties;
    }
}
