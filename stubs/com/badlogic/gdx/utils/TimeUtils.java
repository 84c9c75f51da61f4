// Stand-in for the engine's TimeUtils: nanoseconds from android.os.SystemClock, so simulated time drives timers.
package com.badlogic.gdx.utils;

import android.os.SystemClock;

public class TimeUtils {
    public static long nanoTime() {
        // Only millisecond resolution here, unlike libGDX, which uses System.nanoTime.
        return SystemClock.uptimeMillis() * 1_000_000L;
    }

    public static long timeSinceNanos(long previous) {
        return nanoTime() - previous;
    }
}
