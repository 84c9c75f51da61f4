// Stand-in for the engine's camera: position (alias a) and combined matrix (alias f) are the same final objects.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class Camera {
    public final Vector3 position = new Vector3(), a = position;
    public final Matrix4 combined = new Matrix4(), f = combined;
}
