// Stand-in for the engine's TextureAtlas: reads the packer's .atlas text; findRegion(name) finds a region or gives null.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
    public static class AtlasRegion extends TextureRegion {
        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }
    }

    private final Map<String, AtlasRegion> regions = new HashMap<>();

    // Page lines are unindented "key: value"; region lines are a bare name, then indented "key: value".
    // Each page's file must exist beside the .atlas file.
    public TextureAtlas(android.content.res.AssetManager assets, String path) throws IOException {
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        Texture page = null;
        AtlasRegion region = null;
        boolean expectPage = true;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(assets.open(path), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty()) {
                    expectPage = true;
                    continue;
                }
                if (expectPage) {
                    String file = dir + line.trim();
                    assets.open(file).close();
                    page = new Texture(file, 0, 0);
                    region = null;
                    expectPage = false;
                    continue;
                }
                boolean indented = Character.isWhitespace(line.charAt(0));
                int colon = line.indexOf(':');
                if (!indented && colon < 0) {
                    region = new AtlasRegion(page, 0, 0, 0, 0);
                    regions.putIfAbsent(line.trim(), region);
                    continue;
                }
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim();
                String[] v = line.substring(colon + 1).split(",");
                // Only xy and size set a rectangle here; libGDX also reads bounds, rotate, index,
                // orig and offset, so a region written with bounds keeps a zero rectangle in this
                // stub.
                if (!indented && key.equals("size")) {
                    page.width = Integer.parseInt(v[0].trim());
                    page.height = Integer.parseInt(v[1].trim());
                } else if (indented && region != null && key.equals("xy")) {
                    region.x = Integer.parseInt(v[0].trim());
                    region.y = Integer.parseInt(v[1].trim());
                } else if (indented && region != null && key.equals("size")) {
                    region.width = Integer.parseInt(v[0].trim());
                    region.height = Integer.parseInt(v[1].trim());
                }
            }
        }
    }

    public AtlasRegion findRegion(String name) {
        return regions.get(name);
    }
}
