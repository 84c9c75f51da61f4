// Stand-in for the engine's ClickListener: clicked is called when a touch goes down and up on its button.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Not an InputListener here, so nothing delivers touch events to it.
 */
public class ClickListener {
    public void clicked(InputEvent event, float x, float y) {
    }
}
