// Stand-in for the engine's Array: an ordered list with a public size.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Array<T> implements Iterable<T> {
    public int size;
    private final List<T> items = new ArrayList<>();

    public T a(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return items.get(index);
    }

    public void a(T value) {
        items.add(value);
        size = items.size();
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(items).iterator();
    }
}
