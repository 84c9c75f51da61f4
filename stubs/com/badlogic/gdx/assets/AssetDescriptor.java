// Stand-in for the engine's AssetDescriptor: used as a type only.
package com.badlogic.gdx.assets;

public class AssetDescriptor {
}
