// Stand-in for the engine's InputEvent: passed to ClickListener.clicked, carries nothing.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
}
