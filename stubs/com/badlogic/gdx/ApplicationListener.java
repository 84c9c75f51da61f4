// Stand-in for the engine's application listener: create, resize, render, pause, resume, dispose.
package com.badlogic.gdx;

public interface ApplicationListener {
    void a();

    void a(int width, int height);

    void b();

    void c();

    void d();

    void e();
}
