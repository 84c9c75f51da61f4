// Stand-in for the engine's Stage (obfuscated name h): holds actors and sends touches to button click listeners.
package com.badlogic.gdx.i.a;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.i.a.b.a_2;
import com.badlogic.gdx.i.a.b.q;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.b.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h implements InputProcessor {
    private final d viewport;
    private final k batch;
    private final List<Actor> actors = new ArrayList<>();
    private final Map<Integer, a_2> pressed = new HashMap<>();

    public h(d viewport, k batch) {
        this.viewport = viewport;
        this.batch = batch;
    }

    public void b(Actor actor) {
        actors.add(actor);
    }

    public void c() {
        actors.clear();
        pressed.clear();
    }

    public void a(float delta) {
        layout();
    }

    public void a() {
    }

    public void dispose() {
        c();
    }

    private void layout() {
        for (Actor actor : actors) if (actor instanceof q) ((q) actor).layout();
    }

    private Vector2 toStage(int screenX, int screenY) {
        return viewport.a(new Vector2(screenX, screenY));
    }

    // Topmost (last added) first.
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        layout();
        Vector2 v = toStage(screenX, screenY);
        for (int i = actors.size() - 1; i >= 0; i--) {
            Actor root = actors.get(i);
            Actor hit = root.hit(v.x - root.x, v.y - root.y);
            if (hit instanceof a_2) {
                pressed.put(pointer, (a_2) hit);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        a_2 target = pressed.remove(pointer);
        if (target == null) return false;
        Vector2 v = toStage(screenX, screenY);
        float x = v.x, y = v.y;
        for (Actor a = target; a != null; a = a.parent) {
            x -= a.x;
            y -= a.y;
        }
        if (x >= 0 && x <= target.width && y >= 0 && y <= target.height) {
            for (ClickListener listener : new ArrayList<>(target.listeners)) listener.clicked(new InputEvent(), x, y);
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return pressed.containsKey(pointer);
    }
}
