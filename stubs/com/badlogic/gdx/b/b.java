// Stand-in for the engine's Sound (obfuscated name b.b): no output; play sets and stop clears `playing`.
package com.badlogic.gdx.b;

public class b {
    public final String file;
    public boolean playing;
    private long nextId;

    public b(String file) {
        this.file = file;
    }

    public long a() { return play(); }
    public long a(float volume, float pitch, float pan) { return play(); }
    public void b() { stop(); }

    public long play() {
        playing = true;
        return nextId++;
    }

    public void stop() {
        playing = false;
    }
}
