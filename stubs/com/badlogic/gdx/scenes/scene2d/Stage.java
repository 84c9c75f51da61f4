// Stand-in for the engine's Stage: holds actors and sends touches to button click listeners.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stage implements InputProcessor {
    private final Viewport viewport;
    private final SpriteBatch batch;
    private final List<Actor> actors = new ArrayList<>();
    private final Map<Integer, Button> pressed = new HashMap<>();

    public Stage(Viewport viewport, SpriteBatch batch) {
        this.viewport = viewport;
        this.batch = batch;
    }

    public void addActor(Actor actor) {
        actors.add(actor);
    }

    public void clear() {
        actors.clear();
        pressed.clear();
    }

    public void act(float delta) {
        // Only tables are laid out here; libGDX's act runs every actor's act, with its actions.
        layout();
    }

    /**
     * Draws nothing here; libGDX's Stage draws every visible actor with its batch.
     */
    public void draw() {
    }

    public void dispose() {
        clear();
    }

    private void layout() {
        for (Actor actor : actors) if (actor instanceof Table) ((Table) actor).layout();
    }

    private Vector2 toStage(int screenX, int screenY) {
        return viewport.unproject(new Vector2(screenX, screenY));
    }

    // Topmost (last added) first.
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        layout();
        Vector2 v = toStage(screenX, screenY);
        for (int i = actors.size() - 1; i >= 0; i--) {
            Actor root = actors.get(i);
            Actor hit = root.hit(v.x - root.x, v.y - root.y);
            // Only buttons take touches here; libGDX's Stage hands the event to whatever actor is
            // hit and its listeners.
            if (hit instanceof Button) {
                pressed.put(pointer, (Button) hit);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Button target = pressed.remove(pointer);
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
