// Stand-in for the engine's InputAdapter: an input processor that handles nothing.
package com.badlogic.gdx;

public class InputAdapter implements InputProcessor {
    @Override public boolean touchDown(int screenX, int screenY, int pointer, int button) { return false; }
    @Override public boolean touchUp(int screenX, int screenY, int pointer, int button) { return false; }
    @Override public boolean touchDragged(int screenX, int screenY, int pointer) { return false; }
}
