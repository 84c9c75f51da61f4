// Stand-in for the engine's TiledMap: a() layers, b() map properties.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapProperties;

public class TiledMap {
    private final MapLayers layers = new MapLayers();
    private final MapProperties properties = new MapProperties();

    public MapLayers a() {
        return layers;
    }

    public MapProperties b() {
        return properties;
    }
}
