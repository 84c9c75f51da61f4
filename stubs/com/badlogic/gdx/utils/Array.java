// Stand-in for the engine's Array: an ordered list.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Array<T> implements Iterable<T> {
    private final List<T> items = new ArrayList<>();

    public T get(int index) {
        return items.get(index);
    }

    public void add(T value) {
        items.add(value);
    }

    @Override
    public Iterator<T> iterator() {
        // The iterator here rejects remove(), unlike libGDX's Array iterator, which allows it.
        return Collections.unmodifiableList(items).iterator();
    }
}
