// Stand-in for the engine's AssetErrorListener.
package com.badlogic.gdx.assets;

public interface AssetErrorListener {
    void error(AssetDescriptor asset, Throwable throwable);
}
