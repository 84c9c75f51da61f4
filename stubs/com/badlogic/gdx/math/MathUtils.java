// Stand-in for the engine's math helpers: angle conversions, random ranges, sine and cosine.
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
    public static final float radiansToDegrees = 180f / (float) Math.PI;
    public static final float degreesToRadians = (float) Math.PI / 180;

    private static final Random RANDOM = new Random();

    private MathUtils() {
    }

    // random integer in [start, end], both ends included
    public static int random(int start, int end) {
        return start + RANDOM.nextInt(end - start + 1);
    }

    // random float in [start, end)
    public static float random(float start, float end) {
        return start + RANDOM.nextFloat() * (end - start);
    }

    public static float sin(float radians) {
        // Exact here; libGDX reads a lookup table, so its values differ slightly.
        return (float) Math.sin(radians);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }
}
