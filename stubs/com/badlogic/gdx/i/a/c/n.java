// Stand-in for the engine's TextureRegionDrawable (obfuscated name n).
package com.badlogic.gdx.i.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class n implements Drawable {
    public final TextureRegion region;

    public n(TextureRegion region) {
        this.region = region;
    }
}
