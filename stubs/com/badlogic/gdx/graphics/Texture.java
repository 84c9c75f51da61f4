// Stand-in for the engine's Texture: keeps its file name, size and filters; draws nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.assets.AssetManager;

public class Texture {
    public enum TextureFilter { Nearest, Linear }

    private static AssetManager assetManager;

    public final String file;
    public int width, height;
    public TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;

    /**
     * Loads no image, and the size is whatever the caller passes; libGDX's Texture reads it from
     * the file.
     */
    public Texture(String file, int width, int height) {
        this.file = file;
        this.width = width;
        this.height = height;
    }

    public static void setAssetManager(AssetManager manager) {
        assetManager = manager;
    }

    public void setFilter(TextureFilter min, TextureFilter mag) {
        minFilter = min;
        magFilter = mag;
    }
}
