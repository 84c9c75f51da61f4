/*
 * Checks single play actions on a running level: pouring from the valve, door movement and colour
 * groups, a tank closing its linked door, the gravity button, and camera pinch and drag. Each test
 * starts a level without the tutorial and acts through simulated touches. It then lets simulated
 * time run and reads the board, its tanks and doors, the particle count and the HUD. pinch and
 * touches build multi-pointer events directly, so two-finger gestures reach the game's input.
 */
package com.obraren.fillthetank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.gate.Door;
import com.obraren.fillthetank.gate.Tank;
import com.obraren.fillthetank.screen.Game;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Play on a level: the valve, doors, the gravity button and the camera.
 */
public class PlayTest extends GameTestBase {

    /**
     * States come in board order, so index i is door i of the level.
     */
    private List<Door.DoorState> doorStates() {
        List<Door.DoorState> states = new ArrayList<>();
        for (Door door : board().getDoors()) {
            states.add(door.getState());
        }
        return states;
    }

    // Level 0 has its fill tanks above the valve, so with gravity down all water falls into
    // the basin, tank 0.
    @Test
    public void holdingTheValvePoursWaterThatFallsIntoTheBasin() {
        startAt(0, 4);
        // The finger stays down, so the valve keeps pouring while time runs.
        touch(MotionEvent.ACTION_DOWN, valve()[0], valve()[1]);
        run(0.5);
        assertTrue(board().getHud().isActive());
        int poured = board().getFluidWorld().getParticleSystem().getParticleCount();
        assertTrue(poured > 0);
        touch(MotionEvent.ACTION_UP, valve()[0], valve()[1]);
        run(0.1);
        assertFalse(board().getHud().isActive());
        // Releasing stops the pour. At most one more pour of three may arrive, hence the tolerance
        // of 3.
        assertEquals(poured, board().getFluidWorld().getParticleSystem().getParticleCount(), 3);

        hold(valve(), 2);
        run(6);
        // Two fill tanks cap the water at 200 (one pour of three may pass it).
        assertEquals(201, board().getFluidWorld().getParticleSystem().getParticleCount());
        // The water reached the basin and none of the fill tanks, so the level stays incomplete.
        assertTrue(board().getTanks().get(0).getFillLevel() > 80);
        assertEquals(0, (int) board().getTanks().get(1).getFillLevel());
        assertFalse(board().isCompleted());
    }

    // On level -1, door 9 shares colour 4 with door 6 and with door 8, which starts open;
    // door 7 starts open alone in colour 1.
    @Test
    public void tappingADoorMovesItsColourGroup() {
        startAt(-1, 4);
        // Doors 7 and 8 start open; every other door starts closed.
        List<Door.DoorState> closed = Arrays.asList(Door.DoorState.CLOSED, Door.DoorState.CLOSED,
                Door.DoorState.CLOSED, Door.DoorState.CLOSED, Door.DoorState.CLOSED, Door.DoorState.CLOSED,
                Door.DoorState.CLOSED, Door.DoorState.OPENED, Door.DoorState.OPENED, Door.DoorState.CLOSED);
        assertEquals(closed, doorStates());

        // Door 9 starts moving at once. One second later doors 6 and 9 are open and door 8 has
        // closed, while door 7, in another colour, is unchanged.
        tap(door(9));
        assertEquals(Door.DoorState.MOVING, board().getDoors().get(9).getState());
        run(1);
        List<Door.DoorState> after = new ArrayList<>(closed);
        after.set(6, Door.DoorState.OPENED);
        after.set(8, Door.DoorState.CLOSED);
        after.set(9, Door.DoorState.OPENED);
        assertEquals(after, doorStates());
    }

    @Test
    public void aDoorSlidesItsWidthAndBackAndTurnsMidway() {
        startAt(-1, 4);
        Door door = board().getDoors().get(9);
        float closedX = door.getClosedPosition().x;

        tap(door(9));
        run(1);
        // One second slides the door its full width. The width is in map units, so 0.1 turns it
        // into the world units of the body position.
        assertEquals(closedX + door.getWidth() * 0.1f, door.getBody().getPosition().x, 1e-4f);

        tap(door(9));
        run(1);
        assertEquals(Door.DoorState.CLOSED, door.getState());
        assertEquals(closedX, door.getBody().getPosition().x, 1e-4f);

        // A second tap while it moves sends it back.
        tap(door(9));
        tap(door(9));
        // The two taps are 100 ms apart, so the door turns while still moving and is back at
        // closedX a second later.
        assertEquals(Door.DoorState.MOVING, door.getState());
        run(1);
        assertEquals(Door.DoorState.CLOSED, door.getState());
        assertEquals(closedX, door.getBody().getPosition().x, 1e-4f);
    }

    // Door 7 lets the water out of tank 2 until tank 1, whose "t" links it, passes the limit and
    // closes it; only then can tank 2 fill and the level complete.
    @Test
    public void aTankThatFillsClosesItsLinkedOpenDoor() {
        startAt(-1, 4);
        Tank tank = board().getTanks().get(1);
        Door door = board().getDoors().get(7);
        tap(door(9));
        touch(MotionEvent.ACTION_DOWN, valve()[0], valve()[1]);
        // Polls every 50 ms until tank 1 passes overflowLevel 40. Door 7 has to stay open
        // meanwhile, and filling has to take under 10 seconds of play.
        while (tank.getFillLevel() <= Config.overflowLevel) {
            assertEquals(Door.DoorState.OPENED, door.getState());
            assertTrue(playedSeconds() < 10);
            run(0.05);
        }
        // The first poll past the limit already finds door 7 moving, so the tank pushes its door
        // within those 50 ms.
        assertEquals(Door.DoorState.MOVING, door.getState());
        run(1);
        touch(MotionEvent.ACTION_UP, valve()[0], valve()[1]);
        assertEquals(Door.DoorState.CLOSED, door.getState());
        run(1);
        assertTrue(board().isCompleted());
    }

    @Test
    public void theGravityButtonFlipsGravityAndItsPictures() {
        startAt(0, 4);
        Button button = field(Game.INSTANCE.getHud(), "gravityButton");
        assertTrue(board().getWorld().getGravity().y < 0);
        assertEquals(Assets.instance.game.gravityDownUnpressed, ((TextureRegionDrawable) button.getStyle().up).region);

        // The gravity sign, the isTopSide flag and the button picture all switch on each tap.
        tap(GRAVITY_BUTTON);
        assertTrue(board().getWorld().getGravity().y > 0);
        assertFalse(board().isTopSide());
        assertEquals(Assets.instance.game.gravityUpUnpressed, ((TextureRegionDrawable) button.getStyle().up).region);

        tap(GRAVITY_BUTTON);
        assertTrue(board().getWorld().getGravity().y < 0);
        assertEquals(Assets.instance.game.gravityDownUnpressed, ((TextureRegionDrawable) button.getStyle().up).region);
    }

    @Test
    public void pinchZoomsAndDragPansWithinBounds() {
        startAt(0, 4);
        // The starting world width is the 256 map-unit view that restart sets.
        float width = Game.INSTANCE.getViewport().getWorldWidth();

        // The fingers spread from 280 to 680 pixels, more than double, yet the width is exactly
        // halved. The closing pinch from 680 to 20 pixels ends at exactly twice the start, so the
        // zoom is held between those two widths.
        pinch(400, 680, 200, 880);
        assertEquals(width / 2, Game.INSTANCE.getViewport().getWorldWidth(), 1e-4f);
        pinch(200, 880, 530, 550);
        assertEquals(width * 2, Game.INSTANCE.getViewport().getWorldWidth(), 1e-4f);

        float x = Game.INSTANCE.getViewport().getCamera().position.x;
        // Dragging the finger left moves the camera right.
        touch(MotionEvent.ACTION_DOWN, 500, 900);
        touch(MotionEvent.ACTION_MOVE, 450, 900);
        touch(MotionEvent.ACTION_MOVE, 400, 900);
        assertTrue(Game.INSTANCE.getViewport().getCamera().position.x > x);
        // A drag far to the right would take the camera past the left edge, so it is held at x 0.
        touch(MotionEvent.ACTION_MOVE, 2000, 900);
        touch(MotionEvent.ACTION_UP, 2000, 900);
        assertEquals(0, Game.INSTANCE.getViewport().getCamera().position.x, 0);
    }

    /**
     * Two fingers on the middle row of the screen, moved from x1, x2 apart to x3, x4.
     */
    private void pinch(float x1, float x2, float x3, float x4) {
        touches(MotionEvent.ACTION_DOWN, x1);
        // Pointer index 1 in the action bits marks the second finger going down or up.
        touches(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x1, x2);
        touches(MotionEvent.ACTION_MOVE, x3, x4);
        touches(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x3, x4);
        touches(MotionEvent.ACTION_UP, x3);
        run(0.05);
    }

    private void touches(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            // Pointer ids count up from 0, and every finger sits on row 960, the middle of the
            // 1920 pixel screen.
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 960;
        }
        // Both times are 0 and precision is 1, with device, edge flags, source and flags all 0;
        // only the pointers and the action vary.
        MotionEvent event = MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }
}
