// Stand-in for the engine's 4x4 matrix: a plain holder of 16 values (identity), column-major.
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        val[0] = val[5] = val[10] = val[15] = 1f;
    }
}
