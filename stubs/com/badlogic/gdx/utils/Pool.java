// Stand-in for the engine's Pool: reuses freed objects, makes new ones with newObject().
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class Pool<T> {
    private final ArrayList<T> freeObjects;

    public Pool() {
        this(16);
    }

    public Pool(int initialCapacity) {
        freeObjects = new ArrayList<>(initialCapacity);
    }

    protected abstract T newObject();

    public T obtain() {
        return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
    }

    /**
     * Never calls reset and never caps the count, unlike libGDX, whose free resets Poolable
     * objects and drops objects beyond max.
     */
    public void free(T object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        freeObjects.add(object);
    }
}
