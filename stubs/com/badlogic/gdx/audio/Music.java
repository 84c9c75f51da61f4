// Stand-in for the engine's Music: used as a type only.
package com.badlogic.gdx.audio;

public class Music {
}
