// Stand-in for the engine's MapObjects: getByType(Class) gives the objects of that class in file order.
package com.badlogic.gdx.maps;

import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

public class MapObjects {
    private final List<MapObject> objects = new ArrayList<>();

    public void add(MapObject object) {
        objects.add(object);
    }

    public <T> Array<T> getByType(Class<T> type) {
        Array<T> out = new Array<>();
        for (MapObject object : objects) if (type.isInstance(object)) out.add(type.cast(object));
        return out;
    }
}
