// Stand-in for the engine's Input: the installed input processor and vibration.
package com.badlogic.gdx;

import android.content.Context;
import android.os.Vibrator;

/**
 * An interface in libGDX; here a class built over an Android Context.
 */
public class Input {
    private final Context context;
    private InputProcessor processor;

    public Input(Context context) {
        this.context = context;
    }

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }

    public void vibrate(int milliseconds) {
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        if (vibrator != null) vibrator.vibrate(milliseconds);
    }
}
