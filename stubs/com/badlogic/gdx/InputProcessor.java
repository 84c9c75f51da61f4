// Stand-in for the engine's InputProcessor: touch down a(), touch up b(), touchDragged (screen pixels, y down).
package com.badlogic.gdx;

public interface InputProcessor {
    boolean a(int screenX, int screenY, int pointer, int button);

    boolean b(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);
}
