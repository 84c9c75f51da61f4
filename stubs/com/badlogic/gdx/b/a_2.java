// Stand-in for the engine's Music (obfuscated name b.a_2): used as a type only.
package com.badlogic.gdx.b;

public class a_2 {
}
