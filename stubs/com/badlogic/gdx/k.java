// Stand-in for the engine's InputMultiplexer under its obfuscated name k.
package com.badlogic.gdx;

public class k extends InputMultiplexer {
}
