// Stand-in for the engine's InputMultiplexer: hands each event to its processors in order until one returns true.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class InputMultiplexer extends InputAdapter {
    private final List<InputProcessor> processors = new ArrayList<>();

    public void addProcessor(InputProcessor processor) {
        processors.add(processor);
    }

    public void removeProcessor(InputProcessor processor) {
        processors.remove(processor);
    }

    // A snapshot, because a processor may add or remove processors while handling an event.
    private InputProcessor[] snapshot() {
        return processors.toArray(new InputProcessor[0]);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : snapshot()) if (p.touchDown(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : snapshot()) if (p.touchUp(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor p : snapshot()) if (p.touchDragged(screenX, screenY, pointer)) return true;
        return false;
    }
}
