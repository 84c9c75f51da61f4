// Stand-in for the engine's Animation: used as a type only.
package com.badlogic.gdx.graphics.g2d;

public class Animation<T> {
}
