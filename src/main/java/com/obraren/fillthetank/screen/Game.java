/*
 * Runs the gameplay screen as one shared instance. On show it sets the screen scale, creates the
 * board, renderer and HUD once, and builds the level through restart. Each frame it first handles
 * a pending restart or the delayed move to the next level, then steps the board unless paused. It
 * then checks completion, ends the title phase, and draws the board layers, renderer and HUD in
 * that order. The level and additiveLevel values in the "game" preferences choose the map, the
 * tutorial and the next level. The tutorial is a list of steps with a current index:
 * isActionAllowed gates player actions on it and onActionPerformed advances it.
 */
package com.obraren.fillthetank.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.obraren.fillthetank.MainGame;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.callbacks.Hook;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.fluid.Board;
import com.obraren.fillthetank.render.GameHud;
import com.obraren.fillthetank.render.GameRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Gameplay screen. It builds the board from the stored level's map, runs each frame, the first
 * level's tutorial, restarts, and moves on to the next level after a completion.
 */
public class Game implements Screen {

    /**
     * The private constructor keeps this the only instance, so the board and HUD survive hide and
     * show.
     */
    public static final Game INSTANCE = new Game();
    public static String TAG = Game.class.getSimpleName();

    /**
     * Seconds of play after which the retry button shows.
     */
    private static final float TIME_LIMIT = 30f;
    /**
     * Seconds from completion to the next level; the confetti lasts as long.
     */
    private static final float ADVANCE_DELAY = 5f;
    /**
     * Seconds the first level's title stays before its tutorial goes on.
     */
    private static final float TITLE_DURATION = 5f;

    public enum LevelState {
        FIRST_TITLE,
        PLAYING
    }

    /**
     * One tutorial step: the element the player has to use next.
     */
    public static class GameButton {
        public enum ElementType {
            VALVE,
            CAP,
            GRAVITY_BUTTON,
            TITLE
        }

        public ElementType type;
        /**
         * Index into the board's doors for CAP steps.
         */
        public Integer targetId;
        public Boolean pressed = false;
        public Boolean done = false;

        public GameButton(ElementType type, Integer targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    /**
     * Shown means the player asked for the level to start again; the next frame restarts it.
     */
    public static class Menu {
        /**
         * This is set from outside the class. render reads it at the start of the next frame, and
         * while it is set isPaused is true.
         */
        private Boolean shown = false;

        public void setShown(Boolean shown) {
            this.shown = shown;
        }

        public Boolean isShown() {
            return shown;
        }
    }

    private SpriteBatch batch;
    private Viewport viewport;
    private Board board;
    private GameHud hud;
    private GameRenderer renderer;
    private final Menu menu = new Menu();
    private final ArrayList<GameButton> tutorialButtons = new ArrayList<GameButton>();
    /**
     * -1 means no tutorial runs; any other value indexes tutorialButtons.
     */
    private Integer tutorialStep = -1;
    private LevelState levelState = LevelState.PLAYING;
    private Boolean paused = false;
    /**
     * Stays false until the first restart, so dispose is skipped for a board that was never built.
     */
    private Boolean boardBuilt = false;

    private Game() {
    }

    @Override
    public void show() {
        Config.scaleX = Gdx.graphics.getWidth() / 1440f;
        Config.scaleY = Gdx.graphics.getHeight() / 2560f;

        batch = MainGame.batch;
        // A null board marks the first show; only then are the viewport, board, renderer and HUD
        // created.
        if (board == null) {
            viewport = new StretchViewport(Helpers.scaleFloat(256), Helpers.scaleFloat(256) * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());
            board = new Board(this);
            renderer = new GameRenderer(batch);
            hud = new GameHud(batch);
        } else {
            // hide disposed the stage, so it is built again.
            hud.initStage(batch);
        }
        hud.buildHud(this);
        hud.registerInput();
        paused = false;

        // The loading screen has loaded the stored level's map.
        restart(false);
        // Runs after restart, so the world height and the HUD fit the current screen size.
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    @Override
    public void render(float deltaTime) {
        // A requested restart takes priority over advancing. Either one rebuilds the board before
        // this frame's update and draw. The advance waits until the completion time reads more
        // than ADVANCE_DELAY, which is 5 seconds.
        if (menu.isShown()) {
            restart(false);
        } else if (board.isCompleted() && Helpers.nanosToSeconds(board.getCompletedTime()) > ADVANCE_DELAY) {
            nextLevel();
        }

        Gdx.gl.glClearColor(Config.backgroundColor.r, Config.backgroundColor.g, Config.backgroundColor.b, Config.backgroundColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if (!isPaused()) {
            board.update(deltaTime);
        }
        // Checked before the hud update, which shows the dim strip on the first completed frame.
        board.checkComplete();

        // The TITLE step can only end here, because isActionAllowed refuses every action during
        // it. After 5 seconds of play the level leaves FIRST_TITLE and the tutorial moves on to
        // its first real step.
        if (levelState == LevelState.FIRST_TITLE && Helpers.nanosToSeconds(board.getStartTime()) > TITLE_DURATION) {
            levelState = LevelState.PLAYING;
            if (tutorialStep != -1 && tutorialButtons.get(tutorialStep).type == GameButton.ElementType.TITLE) {
                nextTutorialStep();
            }
        }

        hud.update(deltaTime);
        renderer.update(deltaTime);

        // Passing false keeps the camera where restart and the input put it. The board layers draw
        // first, so the renderer and HUD end up on top.
        viewport.apply(false);
        batch.setProjectionMatrix(viewport.getCamera().combined);
        board.draw(batch);
        board.drawFluid(batch);
        board.drawOverlay(batch);
        renderer.render(batch);
        hud.draw(batch);
    }

    @Override
    public void resize(int width, int height) {
        Config.scaleX = width / 1440f;
        Config.scaleY = height / 2560f;

        // Keeps the world width, which is the zoom, and fits the height to the screen's aspect.
        // For example, on 1080x1920 a width w gives w * 1920 / 1080.
        viewport.setWorldHeight(viewport.getWorldWidth() * height / width);
        viewport.update(width, height);
        hud.resize(width, height);
        renderer.resize(width, height);
    }

    @Override
    public void pause() {
        paused = true;
        board.getHud().hide();
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void hide() {
        hud.unregisterInput();
        board.getHud().hide();
    }

    /**
     * Builds the board again from the current map; regenerate loads the stored level's map first.
     */
    public void restart(Boolean regenerate) {
        // Cleared first, so render does not restart again on the next frame.
        menu.setShown(false);
        if (boardBuilt) {
            // The old board is released before reset builds it again; the first restart has
            // nothing to release.
            board.dispose();
        }
        // The map has to be loaded before reset, because reset builds from the current map.
        if (regenerate) {
            Assets.instance.loadLevel();
        }
        board.reset();
        boardBuilt = true;
        Gdx.app.log(TAG, "level: " + Gdx.app.getPreferences("game").getInteger("level"));

        tutorialButtons.clear();
        tutorialStep = -1;
        levelState = LevelState.PLAYING;
        // Only the first level in play order, additiveLevel 1, gets the tutorial. Its steps are
        // the title, door 0, door 1, the valve, then the gravity button twice.
        if (Gdx.app.getPreferences("game").getInteger("additiveLevel") == 1) {
            levelState = LevelState.FIRST_TITLE;
            tutorialButtons.add(new GameButton(GameButton.ElementType.TITLE, -1));
            tutorialButtons.add(new GameButton(GameButton.ElementType.CAP, 0));
            tutorialButtons.add(new GameButton(GameButton.ElementType.CAP, 1));
            tutorialButtons.add(new GameButton(GameButton.ElementType.VALVE, -1));
            tutorialButtons.add(new GameButton(GameButton.ElementType.GRAVITY_BUTTON, -1));
            tutorialButtons.add(new GameButton(GameButton.ElementType.GRAVITY_BUTTON, -1));
            tutorialStep = 0;
        }

        hud.resetLevel(regenerate);
        renderer.enterLevel(this);

        // The camera shows 256 map units across, centred on the level.
        viewport.setWorldWidth(Helpers.scaleFloat(256));
        viewport.setWorldHeight(Helpers.scaleFloat(256) * Gdx.graphics.getHeight() / Gdx.graphics.getWidth());
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        viewport.getCamera().position.set(Helpers.scaleFloat(Config.view.width / 2f), Helpers.scaleFloat(Config.view.height / 2f), 0f);
    }

    /**
     * Reports the finished level, then stores the next one and builds it.
     */
    private void nextLevel() {
        // The hook reads the stored values, so it runs before they change.
        if (Hook.isActive()) {
            Hook.instance.onHide();
        }

        // Example: level 0 becomes 1. Level 1 becomes 2, which is past lastLevel, so 1 is stored
        // again. additiveLevel grows by one on every completion and never wraps.
        Preferences gameData = Gdx.app.getPreferences("game");
        int level = gameData.getInteger("level") + 1;
        gameData.putInteger("level", level > Config.lastLevel ? 1 : level);
        gameData.putInteger("additiveLevel", gameData.getInteger("additiveLevel") + 1);
        // Flushed before restart, so the new values are stored when the board is rebuilt.
        gameData.flush();

        restart(true);
    }

    /**
     * Valve actions pass -1 and the gravity button 0; doors pass their id.
     */
    public Boolean isActionAllowed(Integer id) {
        if (tutorialStep == -1) {
            return true;
        }
        // TITLE falls through to default, so nothing is allowed until render ends the title.
        // Example: on a CAP step with targetId 1, a door id passes only if getDoorsById maps it to
        // the very same object as getDoors().get(1).
        GameButton button = tutorialButtons.get(tutorialStep);
        switch (button.type) {
            case VALVE:
                return id == -1;
            case GRAVITY_BUTTON:
                return id == 0;
            case CAP:
                return board.getDoorsById().get(id) == board.getDoors().get(button.targetId);
            default:
                return false;
        }
    }

    public void onActionPerformed(Integer id) {
        // Called after an action runs; an action that the current step does not allow leaves the
        // step unchanged.
        if (tutorialStep != -1 && isActionAllowed(id)) {
            nextTutorialStep();
        }
    }

    /**
     * Marks the step done and moves on. Passing the last step sets -1, which ends the tutorial and
     * allows every action.
     */
    private void nextTutorialStep() {
        GameButton button = tutorialButtons.get(tutorialStep);
        button.pressed = true;
        button.done = true;
        tutorialStep++;
        if (tutorialStep >= tutorialButtons.size()) {
            tutorialStep = -1;
        }
    }

    /**
     * The valve was let go.
     */
    public void onTouchUp() {
        board.getHud().hide();
    }

    public Boolean isRunning() {
        return !board.isCompleted();
    }

    public Boolean isPaused() {
        return paused || menu.isShown();
    }

    public Boolean isTutorialActive() {
        return tutorialStep != -1;
    }

    public Float getTimeLimit() {
        return TIME_LIMIT;
    }

    public Viewport getViewport() {
        return viewport;
    }

    /**
     * getLevel and getBoard return the same board.
     */
    public Board getLevel() {
        return board;
    }

    public Board getBoard() {
        return board;
    }

    public GameHud getHud() {
        return hud;
    }

    public Menu getMenu() {
        return menu;
    }

    public LevelState getLevelState() {
        return levelState;
    }

    public Integer getTutorialStep() {
        return tutorialStep;
    }

    public List<GameButton> getTutorialButtons() {
        return tutorialButtons;
    }
}
