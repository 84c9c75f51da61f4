// Stand-in for the engine's TMX map loader: object layers of a Tiled map from the app's assets, y up.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class TmxMapLoader {
    public TiledMap load(String path) {
        Element map;
        try (InputStream in = Gdx.app.getContext().getAssets().open(path)) {
            map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new RuntimeException("Couldn't load tiled map: " + path, e);
        }
        TiledMap tiled = new TiledMap();
        int width = Integer.parseInt(map.getAttribute("width"));
        int height = Integer.parseInt(map.getAttribute("height"));
        // Only width, height and custom properties are stored here; libGDX's loader also stores
        // tilewidth, tileheight and orientation.
        tiled.getProperties().put("width", width);
        tiled.getProperties().put("height", height);
        readProperties(map, tiled.getProperties());
        float mapHeight = height * number(map, "tileheight");
        // Only object groups are read here; libGDX's loader also builds tile and image layers.
        for (Element group : children(map, "objectgroup")) {
            MapLayer layer = new MapLayer();
            tiled.getLayers().add(group.getAttribute("name"), layer);
            for (Element object : children(group, "object")) {
                String name = object.hasAttribute("name") ? object.getAttribute("name") : null;
                float x = number(object, "x"), y = number(object, "y");
                List<Element> polygons = children(object, "polygon");
                MapObject mapObject;
                if (!polygons.isEmpty()) {
                    String[] points = polygons.get(0).getAttribute("points").trim().split("\\s+");
                    float[] vertices = new float[points.length * 2];
                    for (int i = 0; i < points.length; i++) {
                        String[] xy = points[i].split(",");
                        vertices[2 * i] = Float.parseFloat(xy[0]);
                        vertices[2 * i + 1] = -Float.parseFloat(xy[1]);
                    }
                    Polygon polygon = new Polygon(vertices);
                    polygon.setPosition(x, mapHeight - y);
                    mapObject = new PolygonMapObject(name, polygon);
                } else {
                    float w = number(object, "width"), hh = number(object, "height");
                    Rectangle rectangle = new Rectangle();
                    rectangle.set(x, mapHeight - y - hh, w, hh);
                    mapObject = new RectangleMapObject(name, rectangle);
                }
                if (object.hasAttribute("id")) mapObject.getProperties().put("id", Integer.valueOf(object.getAttribute("id")));
                readProperties(object, mapObject.getProperties());
                layer.getObjects().add(mapObject);
            }
        }
        return tiled;
    }

    // <properties><property name type value/>: bool -> Boolean, int -> Integer, float -> Float, else String.
    private static void readProperties(Element owner, MapProperties into) {
        for (Element properties : children(owner, "properties")) {
            for (Element property : children(properties, "property")) {
                String value = property.hasAttribute("value") ? property.getAttribute("value") : property.getTextContent();
                Object typed;
                switch (property.getAttribute("type")) {
                    case "bool": typed = Boolean.valueOf(value); break;
                    case "int": typed = Integer.valueOf(value); break;
                    case "float": typed = Float.valueOf(value); break;
                    default: typed = value;
                }
                into.put(property.getAttribute("name"), typed);
            }
        }
    }

    private static float number(Element element, String attribute) {
        return element.hasAttribute(attribute) ? Float.parseFloat(element.getAttribute(attribute)) : 0;
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && n.getNodeName().equals(tag)) out.add((Element) n);
        return out;
    }
}
