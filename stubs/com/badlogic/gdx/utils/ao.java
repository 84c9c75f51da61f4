// Stand-in for the engine's TimeUtils under its obfuscated name ao (same clock).
package com.badlogic.gdx.utils;

public class ao extends TimeUtils {
}
