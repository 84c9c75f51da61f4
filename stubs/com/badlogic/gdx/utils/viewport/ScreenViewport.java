// Stand-in for the engine's ScreenViewport (real name); the same as utils.b.c.
package com.badlogic.gdx.utils.viewport;

public class ScreenViewport extends com.badlogic.gdx.utils.b.c {
}
