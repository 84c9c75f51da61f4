// Stand-in for the engine's 2D vector under its obfuscated name p: fields d,e mirror x,y.
package com.badlogic.gdx.math;

public class p extends Vector2 {
    public float d, e;

    public p() {
    }

    public p(float x, float y) {
        super(x, y);
    }

    @Override
    public p a(float x, float y) {
        super.a(x, y);
        d = x;
        e = y;
        return this;
    }

    @Override
    public p a(Vector2 v) {
        return (p) super.a(v);
    }

    @Override
    public p a(float scalar) {
        return (p) super.a(scalar);
    }
}
