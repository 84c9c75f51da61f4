// Stand-in for the engine's Graphics: size of the backend's View, frame delta and frames per second.
package com.badlogic.gdx;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

public class Graphics {
    private final Activity activity;
    private final View view;
    private String title;
    private float delta;
    private long lastFrame, secondStart;
    private int frames, fps = 60;

    public Graphics(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return laidOut() ? view.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeight() {
        return laidOut() ? view.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
    }

    public int getFramesPerSecond() {
        return fps;
    }

    public float getDeltaTime() {
        return delta;
    }

    private boolean laidOut() {
        return view.getWidth() > 0 && view.getHeight() > 0;
    }

    // Called by the backend when frames (re)start, so a pause does not count as frame time.
    public void resetTime() {
        lastFrame = secondStart = SystemClock.uptimeMillis();
        frames = 0;
    }

    // Called by the backend at the start of each frame.
    public void update() {
        // Times frames in whole milliseconds with uptimeMillis, whereas libGDX's Android backend
        // uses System.nanoTime, so delta here is always a multiple of 0.001 s.
        long now = SystemClock.uptimeMillis();
        delta = (now - lastFrame) / 1000f;
        lastFrame = now;
        if (now - secondStart >= 1000) {
            fps = frames;
            frames = 0;
            secondStart = now;
        }
        frames++;
    }
}
