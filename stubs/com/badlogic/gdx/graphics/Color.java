// Stand-in for the engine's Color (real name): r, g, b mirror b's J, K, L; alpha lives in M only.
package com.badlogic.gdx.graphics;

public class Color extends b {
    public static final Color BLACK = new Color(0, 0, 0, 1);

    public float r, g, b;

    public Color() {
    }

    public Color(float r, float g, float blue, float alpha) {
        a(r, g, blue, alpha);
    }

    // Sets both field sets.
    public Color a(float r, float g, float blue, float alpha) {
        this.r = J = r;
        this.g = K = g;
        this.b = L = blue;
        M = alpha;
        return this;
    }
}
