// Stand-in for the engine's camera: its position and combined matrix.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class Camera {
    public final Vector3 position = new Vector3();
    public final Matrix4 combined = new Matrix4();
}
