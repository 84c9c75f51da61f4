// Stand-in for the engine's TextureAtlas under its obfuscated name l, holding the atlas region type a_2.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class l {
    public static class a_2 extends TextureRegion {
        public a_2(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }
    }
}
