// Stand-in for the engine's Screen under its obfuscated name p: show, render, resize, pause, resume, hide.
package com.badlogic.gdx;

public interface p extends Screen {
    void a();

    void a(float delta);

    void a(int width, int height);

    void b();

    void c();

    void d();
}
