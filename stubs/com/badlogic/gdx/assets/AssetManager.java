// Stand-in for the engine's AssetManager: queue, load from the app's Android assets, get, clear.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
    private final Map<String, Class<?>> queue = new LinkedHashMap<>();
    private final Map<String, Object> loaded = new HashMap<>();

    public void load(String path, Class<?> type) {
        if (!loaded.containsKey(path)) queue.putIfAbsent(path, type);
    }

    // Loads one queued asset; true once the queue is empty.
    public boolean update() {
        // Each call loads one whole asset synchronously here, while libGDX's AssetManager loads
        // asynchronously in steps and one asset may take several update calls.
        Iterator<Map.Entry<String, Class<?>>> it = queue.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry<String, Class<?>> next = it.next();
            it.remove();
            loaded.put(next.getKey(), loadAsset(next.getKey(), next.getValue()));
        }
        return queue.isEmpty();
    }

    public void finishLoading() {
        while (!update()) {
        }
    }

    public <T> T get(String path, Class<T> type) {
        Object asset = loaded.get(path);
        if (asset == null) throw new IllegalStateException("Asset not loaded: " + path);
        return type.cast(asset);
    }

    public void clear() {
        queue.clear();
        loaded.clear();
    }

    private static Object loadAsset(String path, Class<?> type) {
        android.content.res.AssetManager assets = Gdx.app.getContext().getAssets();
        try {
            if (type == TextureAtlas.class) return new TextureAtlas(assets, path);
            assets.open(path).close();
            // Only checks that the file opens, whereas libGDX's loader parses the font and its
            // page images.
            if (type == BitmapFont.class) return new BitmapFont(path);
            if (type == Sound.class) return new Sound(path);
        } catch (Exception e) {
            throw new RuntimeException("Couldn't load asset: " + path, e);
        }
        throw new IllegalArgumentException("Unsupported asset type " + type.getName() + ": " + path);
    }
}
