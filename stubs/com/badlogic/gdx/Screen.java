// Stand-in for the engine's Screen (real name); its members live in p.
package com.badlogic.gdx;

public interface Screen {
}
