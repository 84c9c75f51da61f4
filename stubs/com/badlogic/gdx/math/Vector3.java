// Stand-in for the engine's 3D vector (camera position).
package com.badlogic.gdx.math;

public class Vector3 {
    public float x, y, z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        a(x, y, z);
    }

    // set
    public Vector3 a(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    // add
    public Vector3 b(float x, float y, float z) {
        return a(this.x + x, this.y + y, this.z + z);
    }
}
