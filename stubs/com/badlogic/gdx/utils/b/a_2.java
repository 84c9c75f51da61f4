// Stand-in for the engine's fixed-world-size viewport (obfuscated name a_2), stretched over the whole screen.
package com.badlogic.gdx.utils.b;

public class a_2 extends d {
    public a_2(float worldWidth, float worldHeight) {
        a(worldWidth);
        b(worldHeight);
    }
}
