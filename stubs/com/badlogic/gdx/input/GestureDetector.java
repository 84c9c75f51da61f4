// Stand-in for the engine's GestureDetector: passes touch down on, detects taps and two-pointer zoom.
package com.badlogic.gdx.input;

import android.os.SystemClock;

import com.badlogic.gdx.InputProcessor;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class GestureDetector implements InputProcessor {
    public interface GestureListener {
        boolean touchDown(float x, float y, int pointer, int button);

        boolean tap(float x, float y, int pointer, int button);

        boolean zoom(float initialDistance, float distance);
    }

    public static class GestureAdapter implements GestureListener {
        @Override public boolean touchDown(float x, float y, int pointer, int button) { return false; }
        @Override public boolean tap(float x, float y, int pointer, int button) { return false; }
        @Override public boolean zoom(float initialDistance, float distance) { return false; }
    }

    private static final float TAP_SQUARE = 20;
    private static final long TAP_MILLIS = 400;

    private final GestureListener listener;
    // pointer -> {downX, downY, x, y}
    private final Map<Integer, float[]> pointers = new LinkedHashMap<>();
    private boolean tapCandidate;
    private long tapStart;
    private float initialDistance;

    public GestureDetector(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Any pointer id is tracked here, whereas libGDX's GestureDetector ignores pointers above
        // 1.
        pointers.put(pointer, new float[]{x, y, x, y});
        if (pointers.size() == 1) {
            tapCandidate = true;
            tapStart = SystemClock.uptimeMillis();
        } else {
            tapCandidate = false;
            initialDistance = distance();
        }
        return listener.touchDown(x, y, pointer, button);
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        float[] p = pointers.get(pointer);
        if (p == null) return false;
        p[2] = x;
        p[3] = y;
        if (moved(p)) tapCandidate = false;
        return pointers.size() >= 2 && listener.zoom(initialDistance, distance());
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        float[] p = pointers.remove(pointer);
        if (p == null) return false;
        p[2] = x;
        p[3] = y;
        boolean tap = tapCandidate && pointers.isEmpty() && !moved(p)
                && SystemClock.uptimeMillis() - tapStart <= TAP_MILLIS;
        tapCandidate = false;
        // The third argument of tap is the pointer here, whereas libGDX passes the count of
        // successive taps in that place.
        return tap && listener.tap(x, y, pointer, button);
    }

    private static boolean moved(float[] p) {
        return Math.abs(p[2] - p[0]) >= TAP_SQUARE || Math.abs(p[3] - p[1]) >= TAP_SQUARE;
    }

    // Distance between the first two pointers down.
    private float distance() {
        Iterator<float[]> it = pointers.values().iterator();
        float[] p1 = it.next(), p2 = it.next();
        return (float) Math.hypot(p1[2] - p2[2], p1[3] - p2[3]);
    }
}
