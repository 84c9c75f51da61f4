// Stand-in for the engine's SpriteBatch (obfuscated name k): keeps colour, projection and begin/end; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.math.Matrix4;

public class k {
    private final Color color = new Color(1, 1, 1, 1);
    private Matrix4 projection = new Matrix4();
    private boolean drawing;

    public void a() {
        drawing = true;
    }

    public void b() {
        drawing = false;
    }

    public void a(b c) {
        color.a(c.J, c.K, c.L, c.M);
    }

    public void a(float r, float g, float blue, float alpha) {
        color.a(r, g, blue, alpha);
    }

    public Color c() {
        return color;
    }

    public void a(Matrix4 projection) {
        this.projection = projection;
    }

    public void a(TextureRegion region, float x, float y, float width, float height) {
    }

    public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height,
                     float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
                     boolean flipX, boolean flipY) {
    }

    public void dispose() {
    }
}
