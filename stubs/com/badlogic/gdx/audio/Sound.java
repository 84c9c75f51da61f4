// Stand-in for the engine's Sound: no output; play sets and stop clears `playing`.
package com.badlogic.gdx.audio;

public class Sound {
    public final String file;
    public boolean playing;
    private long nextId;

    public Sound(String file) {
        this.file = file;
    }

    public long play() {
        playing = true;
        return nextId++;
    }

    /**
     * Volume, pitch and pan are ignored in this stub; libGDX applies them.
     */
    public long play(float volume, float pitch, float pan) {
        return play();
    }

    public void stop() {
        playing = false;
    }
}
