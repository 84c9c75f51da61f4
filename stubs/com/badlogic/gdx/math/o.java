// Stand-in for the engine's rectangle under its obfuscated name o (all members live in Rectangle).
package com.badlogic.gdx.math;

public class o extends Rectangle {
    public o() {
    }
}
