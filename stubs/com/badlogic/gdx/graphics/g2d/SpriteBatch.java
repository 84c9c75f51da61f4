// Stand-in for the engine's SpriteBatch: keeps colour, projection and begin/end; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
    private final Color color = new Color(1, 1, 1, 1);
    private Matrix4 projection = new Matrix4();
    private boolean drawing;

    /**
     * Neither begin nor end checks the drawing state here, whereas libGDX's SpriteBatch throws
     * IllegalStateException on a begin while drawing or an end while not drawing.
     */
    public void begin() {
        drawing = true;
    }

    public void end() {
        drawing = false;
    }

    public void setColor(Color c) {
        color.set(c.r, c.g, c.b, c.a);
    }

    public void setColor(float r, float g, float blue, float alpha) {
        color.set(r, g, blue, alpha);
    }

    public Color getColor() {
        return color;
    }

    public void setProjectionMatrix(Matrix4 projection) {
        this.projection = projection;
    }

    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }

    public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height,
                     float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
                     boolean flipX, boolean flipY) {
    }

    public void dispose() {
    }
}
