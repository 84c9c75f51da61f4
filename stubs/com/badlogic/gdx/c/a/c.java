// Stand-in for the engine's Android application configuration (obfuscated name c): carries nothing.
package com.badlogic.gdx.c.a;

public class c {
}
