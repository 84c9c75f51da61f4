// Stand-in for the engine's math class b: only constructed (an unused pool makes them).
package com.badlogic.gdx.math;

public class b {
}
