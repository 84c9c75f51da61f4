// Stand-in for the engine's TextureRegion: a texture and a rectangle in it.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    final Texture texture;
    int x, y, width, height;

    /**
     * Stores the numbers as given, with no UVs; libGDX reports region sizes as absolute values.
     */
    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Texture getTexture() { return texture; }
    public int getRegionX() { return x; }
    public int getRegionY() { return y; }
    public int getRegionWidth() { return width; }
    public int getRegionHeight() { return height; }
}
