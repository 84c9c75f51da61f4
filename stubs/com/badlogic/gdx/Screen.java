// Stand-in for the engine's Screen: show, render, resize, pause, resume, hide.
package com.badlogic.gdx;

public interface Screen {
    void show();

    void render(float delta);

    void resize(int width, int height);

    void pause();

    void resume();

    void hide();
}
