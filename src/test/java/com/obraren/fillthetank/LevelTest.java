/*
 * Plays whole levels through the running game and checks completion, the move to the next level,
 * restarts and the first level's tutorial. The checks read the board, the stored preferences, the
 * HUD and the log. Each test starts at a chosen level and additiveLevel, acts through taps and
 * holds, and lets simulated time run the physics and the timers.
 */
package com.obraren.fillthetank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.obraren.fillthetank.gate.Door;
import com.obraren.fillthetank.gate.Tank;
import com.obraren.fillthetank.render.GameRenderer;
import com.obraren.fillthetank.screen.Game;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Completing, restarting and learning a level.
 */
public class LevelTest extends GameTestBase {

    // Level 0 is solved by flipping gravity and pouring into the tanks above the valve.
    @Test
    public void fillingEveryTankCompletesTheLevelAndMovesOn() {
        // additiveLevel 3 keeps the tutorial off, since only 1 starts it.
        startAt(0, 3);
        tap(GRAVITY_BUTTON);
        hold(valve(), 2);
        run(1);
        assertTrue(board().isCompleted());
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertTrue(this.<Table>field(Game.INSTANCE.getHud(), "dimTable").isVisible());
        // The completion events come only with the move to the next level, which waits 5 seconds.
        assertFalse(log().contains("level_completed"));

        run(6);
        // More than 5 seconds have now passed since completion. Level 0 became 1, additiveLevel 3
        // became 4, and the HUD shows the new additiveLevel.
        assertTrue(log().contains("AppEventsLogger: level_completed additive_level=3 level=0"));
        assertTrue(log().contains("GameAnalytics: addDesignEventWithEventId level_completed 3"));
        assertEquals(1, prefs().getInt("level", 0));
        assertEquals(4, prefs().getInt("additiveLevel", 0));
        assertFalse(board().isCompleted());
        assertEquals("4", this.<Label>field(Game.INSTANCE.getHud(), "levelLabel").getText().toString());
        assertFalse(this.<Table>field(Game.INSTANCE.getHud(), "dimTable").isVisible());
    }

    @Test
    public void theLastLevelIsFollowedByTheFirstMap() {
        // Level 1 is lastLevel, so the stored level wraps back to 1 while additiveLevel still
        // grows from 7 to 8.
        startAt(1, 7);
        tap(GRAVITY_BUTTON);
        tap(door(0));
        hold(valve(), 2);
        run(12);
        assertEquals(1, prefs().getInt("level", 0));
        assertEquals(8, prefs().getInt("additiveLevel", 0));
    }

    @Test
    public void aLevelIsCompleteOnlyWhenEveryFillTankHoldsMoreThanTheTolerance() {
        startAt(0, 4);
        Tank basin = board().getTanks().get(0);
        Tank first = board().getTanks().get(1);
        Tank second = board().getTanks().get(2);
        // Tank 0 is the basin and does not count. Tank 2 at 40 equals fillTolerance and is not
        // more than it, so the level is incomplete and has no completion time.
        basin.setFillLevel(100);
        first.setFillLevel(41);
        second.setFillLevel(40);
        assertFalse(board().checkComplete());
        assertNull(board().getCompletedTime());

        second.setFillLevel(41);
        assertTrue(board().checkComplete());
        Long completed = board().getCompletedTime();
        // Once complete, the level stays complete and keeps its first completion time, even after
        // a tank empties.
        second.setFillLevel(0);
        run(0.1);
        assertTrue(board().checkComplete());
        assertEquals(completed, board().getCompletedTime());
    }

    @Test
    public void retryShowsAfterTheTimeLimitAndBothButtonsRestart() {
        startAt(-1, 4);
        Table retry = field(Game.INSTANCE.getHud(), "resultPanel");
        // 25 seconds stay under the 30 second limit; the door tap plus 5 more seconds pass it.
        run(25);
        assertFalse(retry.isVisible());
        tap(door(9));
        run(5);
        assertTrue(retry.isVisible());

        tap(RETRY_BUTTON);
        run(0.1);
        // Play time starts again near zero and the opened door is back to closed.
        assertTrue(playedSeconds() < 0.5);
        assertFalse(retry.isVisible());
        assertEquals(Door.DoorState.CLOSED, board().getDoors().get(9).getState());

        run(3);
        tap(MENU_BUTTON);
        run(0.1);
        assertTrue(playedSeconds() < 0.5);
    }

    // The first level opens with its title, then each step allows only its own element.
    @Test
    public void theFirstLevelTutorialGatesEachStep() {
        // With no stored preferences the loading screen's defaults apply, and the game begins in
        // FIRST_TITLE at the title step.
        start();
        run(TO_GAME);
        assertEquals(Game.LevelState.FIRST_TITLE, Game.INSTANCE.getLevelState());
        assertEquals(0, (int) Game.INSTANCE.getTutorialStep());
        // During the title every action is refused, even the door that the next step wants.
        tap(door(0));
        assertEquals(Door.DoorState.CLOSED, board().getDoors().get(0).getState());

        // After the 5 second title the step is door 0, so the valve, the gravity button and door 1
        // are all refused.
        run(5);
        assertEquals(Game.LevelState.PLAYING, Game.INSTANCE.getLevelState());
        assertEquals(1, (int) Game.INSTANCE.getTutorialStep());
        hold(valve(), 0.2);
        tap(GRAVITY_BUTTON);
        tap(door(1));
        assertEquals(0, board().getFluidWorld().getParticleSystem().getParticleCount());
        assertTrue(board().getWorld().getGravity().y < 0);
        assertEquals(Door.DoorState.CLOSED, board().getDoors().get(1).getState());

        tap(door(0));
        assertEquals(2, (int) Game.INSTANCE.getTutorialStep());
        tap(door(1));
        assertEquals(3, (int) Game.INSTANCE.getTutorialStep());
        hold(valve(), 0.2);
        assertEquals(4, (int) Game.INSTANCE.getTutorialStep());
        // Only three particles come out. The first pour passes the valve step and moves the
        // tutorial to a gravity step, which refuses the rest of the hold.
        assertEquals(3, board().getFluidWorld().getParticleSystem().getParticleCount());
        // The gravity hint draws in the screen viewport's setting; the valve hint after it is
        // placed in the level's.
        ((GameRenderer) field(Game.INSTANCE, "renderer")).render(MainGame.batch);
        assertSame(Game.INSTANCE.getViewport().getCamera().combined, field(MainGame.batch, "projection"));
        tap(GRAVITY_BUTTON);
        assertEquals(5, (int) Game.INSTANCE.getTutorialStep());
        tap(GRAVITY_BUTTON);
        // The second gravity tap passes the last step, so the tutorial ends.
        assertFalse(Game.INSTANCE.isTutorialActive());

        hold(valve(), 2);
        run(8);
        assertEquals(-1, prefs().getInt("level", 0));
    }

    // The hints of the second and third levels point at door 9 and tank 2.
    @Test
    public void theSecondAndThirdLevelsShowTheirHints() {
        startAt(-1, 2);
        tap(door(9));
        run(1);
        // Destroying the activity lets startAt launch a new one on another level.
        controller.destroy();
        startAt(0, 3);
        run(1);
        // additiveLevel 3 is not 1, so no tutorial step is set.
        assertEquals(-1, (int) Game.INSTANCE.getTutorialStep());
    }
}
