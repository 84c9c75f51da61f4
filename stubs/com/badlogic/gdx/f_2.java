// Stand-in for the engine's Game (obfuscated name f_2): an application listener that runs the current screen.
package com.badlogic.gdx;

public abstract class f_2 implements ApplicationListener {
    protected p a;

    public void a(p screen) {
        if (a != null) a.d();
        a = screen;
        if (a != null) {
            a.a();
            a.a(g_2.b.b(), g_2.b.c());
        }
    }

    @Override
    public void b() {
        if (a != null) a.a(g_2.b.getDeltaTime());
    }

    @Override
    public void a(int width, int height) {
        if (a != null) a.a(width, height);
    }

    @Override
    public void c() {
        if (a != null) a.b();
    }

    @Override
    public void d() {
        if (a != null) a.c();
    }

    @Override
    public void e() {
        if (a != null) a.d();
    }
}
