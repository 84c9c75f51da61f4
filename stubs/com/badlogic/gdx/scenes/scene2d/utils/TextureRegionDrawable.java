// Stand-in for the engine's TextureRegionDrawable.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable implements Drawable {
    public final TextureRegion region;

    /**
     * Sets no minimum size, unlike libGDX.
     */
    public TextureRegionDrawable(TextureRegion region) {
        this.region = region;
    }
}
