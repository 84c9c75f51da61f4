// Stand-in for the engine's Drawable: used as a type only.
package com.badlogic.gdx.scenes.scene2d.utils;

/**
 * Declares no methods, unlike libGDX's Drawable, which has draw and size methods.
 */
public interface Drawable {
}
