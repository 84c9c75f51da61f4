// Stand-in for the engine's GL20: keeps the clear colour and the last clear mask only.
package com.badlogic.gdx.graphics;

public class GL20 {
    public static final int GL_COLOR_BUFFER_BIT = 0x00004000;

    public final float[] clearColor = new float[4];
    public int clearMask;

    public void glClearColor(float r, float g, float b, float a) {
        clearColor[0] = r;
        clearColor[1] = g;
        clearColor[2] = b;
        clearColor[3] = a;
    }

    public void glClear(int mask) {
        clearMask = mask;
    }
}
