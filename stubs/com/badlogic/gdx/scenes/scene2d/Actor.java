// Stand-in for the engine's Actor: bounds (relative to the parent), visibility, colour and parent link.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;

public class Actor {
    public float x, y, width, height;
    public Actor parent;
    private boolean visible = true;
    private final Color color = new Color(1, 1, 1, 1);

    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
    public Color getColor() { return color; }
    public void setColor(float r, float g, float b, float a) { color.set(r, g, b, a); }

    public void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // The clickable actor under (x, y), given in this actor's coordinates, or null.
    public Actor hit(float x, float y) {
        // Always null here; libGDX returns this actor when it is touchable and visible and (x, y)
        // lies inside it.
        return null;
    }
}
