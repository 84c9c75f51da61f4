// Stand-in for the engine's BitmapFont: only its region (with a texture) is used.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class BitmapFont {
    private final TextureRegion region;

    public BitmapFont(String file) {
        region = new TextureRegion(new Texture(file, 0, 0), 0, 0, 0, 0);
    }

    public TextureRegion getRegion() {
        return region;
    }
}
