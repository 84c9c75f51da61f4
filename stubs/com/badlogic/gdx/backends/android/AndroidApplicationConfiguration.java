// Stand-in for the engine's Android application configuration: carries nothing.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
