// Stand-in for the engine's Color under its obfuscated name b: fields J, K, L, M = r, g, b, a; static a = WHITE.
package com.badlogic.gdx.graphics;

public class b {
    public static final b a = new b(1, 1, 1, 1);

    public float J, K, L, M;

    public b() {
    }

    public b(float r, float g, float blue, float alpha) {
        J = r;
        K = g;
        L = blue;
        M = alpha;
    }
}
