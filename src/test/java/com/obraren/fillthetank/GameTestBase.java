/*
 * Gives the test classes a shared harness. start launches the Android activity under Robolectric,
 * run advances the main looper's simulated clock, and touch, tap and hold send touch events to the
 * content view. Level positions are turned into screen pixels through the game's viewport, so the
 * valve and door helpers follow the camera. field reads private state by reflection, and log
 * gathers the logged lines so tests can search them for text.
 */
package com.obraren.fillthetank;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.fluid.Board;
import com.obraren.fillthetank.screen.Game;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts AndroidLauncher on a 1080x1920 phone and drives it by simulated time and touches.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class GameTestBase {
    /**
     * Simulated seconds from the start to the first frame of play.
     */
    protected static final double TO_GAME = 7;

    /**
     * Set by start; view() and the launcher lifecycle go through it.
     */
    protected ActivityController<AndroidLauncher> controller;

    protected void start() {
        // setup takes the activity through creation to a resumed, visible state, so the game
        // starts running here.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
    }

    /**
     * Starts with the loading screen's first-launch defaults already stored, on the given level.
     */
    protected void startAt(int level, int additiveLevel) {
        // commit writes synchronously, so the launch sees these values.
        prefs().edit().putBoolean("initialized", true).putInt("level", level)
                .putInt("additiveLevel", additiveLevel).commit();
        start();
        run(TO_GAME);
    }

    protected void run(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    protected Board board() {
        return Game.INSTANCE.getLevel();
    }

    /**
     * Seconds since the current board's first update.
     */
    protected double playedSeconds() {
        return Helpers.nanosToSeconds(board().getStartTime());
    }

    protected SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("game", 0);
    }

    protected String log() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            text.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return text.toString();
    }

    protected View view() {
        return ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    protected void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state. The event is recycled after
        // dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float[] screen) {
        touch(MotionEvent.ACTION_DOWN, screen[0], screen[1]);
        run(0.05);
        touch(MotionEvent.ACTION_UP, screen[0], screen[1]);
        run(0.05);
    }

    /**
     * Holds a finger on the screen point for the given simulated seconds.
     */
    protected void hold(float[] screen, double seconds) {
        touch(MotionEvent.ACTION_DOWN, screen[0], screen[1]);
        run(seconds);
        // No time runs after the release, so a caller that checks the effect has to run time
        // itself.
        touch(MotionEvent.ACTION_UP, screen[0], screen[1]);
    }

    /**
     * Screen pixels (y down) of a point in world units (map units times 0.1) of the level.
     */
    protected float[] screenOf(Vector2 world) {
        Viewport viewport = Game.INSTANCE.getViewport();
        // The camera centre maps to the screen centre (540, 960), and y is flipped because screen
        // rows grow downward. Example: a point half a world width right of the camera centre and
        // half a world height above it lands at (1080, 0).
        float x = (world.x - viewport.getCamera().position.x) / viewport.getWorldWidth() * 1080 + 540;
        float y = 960 - (world.y - viewport.getCamera().position.y) / viewport.getWorldHeight() * 1920;
        return new float[] {x, y};
    }

    protected float[] valve() {
        Vector2 centre = new Vector2();
        Game.INSTANCE.getLevel().getActionButton().getBounds().getCenter(centre);
        // The action button's bounds are in map units, so the centre is scaled by 0.1 into world
        // units first.
        return screenOf(centre.scl(0.1f));
    }

    protected float[] door(int index) {
        // Door bodies already sit in world units, so no scaling is needed.
        return screenOf(Game.INSTANCE.getLevel().getDoors().get(index).getBody().getPosition());
    }

    /**
     * A private field of the game's own code, read as the player would see it on screen.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        // Walks up from the runtime class, so fields declared in a superclass are found too. A
        // name found nowhere ends in an AssertionError.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /**
     * HUD buttons, in screen pixels: the 1440x2560 layout scaled to the 1080x1920 screen.
     */
    protected static final float[] MENU_BUTTON = {270 * 0.75f, 2210 * 0.75f};
    /**
     * Each position is 0.75 of its reference position, the 1080/1440 and 1920/2560 ratio. For
     * example, the gravity button lands at (540, 1657.5).
     */
    protected static final float[] GRAVITY_BUTTON = {720 * 0.75f, 2210 * 0.75f};
    protected static final float[] RETRY_BUTTON = {1145 * 0.75f, 2185 * 0.75f};
}
