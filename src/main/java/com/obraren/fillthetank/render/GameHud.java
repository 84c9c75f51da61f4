/*
 * Builds and runs the in-game overlay: a scene2d stage with the level number, a dim panel, menu,
 * gravity and result buttons, a confetti-like particle burst, and touch handling that pans and
 * pinch-zooms the game camera and taps doors. Call order matters: the constructor creates the
 * stage and gesture detector, buildHud(screen) must run before update, draw or any touch method
 * because they read the Game it stores, and registerInput adds the stage, the gesture detector and
 * this adapter to the global InputMultiplexer in that order. The particle list is filled from a
 * shared pool and handed back to it on each rebuild or reset.
 */
package com.obraren.fillthetank.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.gate.Door;
import com.obraren.fillthetank.screen.Game;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;

import java.util.ArrayList;

public class GameHud extends InputAdapter {
    private ScreenViewport viewport;
    private Stage stage;
    private ArrayList<Particle> particles;
    private Table mainTable;
    private Table dimTable;
    private Label levelLabel;
    private Button gravityButton;
    private Button menuButton;
    private Cell levelCell;
    private Table leftPanel;
    private Table rightPanel;
    private Table levelPanel;
    /**
     * Screen coordinates of the last touch or drag point; touchDragged turns each step between
     * this and the new point into a camera pan, and isTouchOverBlock tests it.
     */
    private Vector2 lastTouch;
    private Boolean touching;
    private Vector2 scratch;
    private Table resultPanel;
    private Game game;
    /**
     * Set by a pinch so the next drag re-anchors lastTouch instead of panning by the distance the
     * fingers moved while zooming.
     */
    private boolean zooming;
    private GestureDetector gestureDetector;

    public GameHud(SpriteBatch batch) {
        particles = new ArrayList<Particle>();
        lastTouch = new Vector2();
        scratch = new Vector2();
        initStage(batch);
    }

    public void initStage(SpriteBatch batch) {
        viewport = new ScreenViewport();
        stage = new Stage(viewport, batch);
        mainTable = new Table();


        gestureDetector = new GestureDetector(new GestureDetector.GestureAdapter() {
            private Vector2 touchDownSize = new Vector2();

            @Override
            public boolean touchDown(float x, float y, int pointer, int button) {
                Gdx.app.log("Touch down", "bbb");
                // Remembers the game viewport's world size when the finger goes down, so every
                // zoom step scales from that size rather than compounding. Returning false leaves
                // the touch unhandled, so this adapter, which comes after the detector in the
                // multiplexer, still gets it.
                touchDownSize.set(game.getViewport().getWorldWidth(), game.getViewport().getWorldHeight());

                return false;
            }

            @Override
            public boolean tap(float x, float y, int pointer, int button) {

                // Converts the tap into game-world coordinates with a pooled vector that is freed
                // after the loop.
                Vector2 touch = Helpers.vector2Pool.obtain().set(x, y);
                game.getViewport().unproject(touch);

                for (Door door : game.getLevel().getDoors()) {
                    Rectangle bodyBounds = Helpers.rectanglePool.obtain();
                    Rectangle closedBounds = Helpers.rectanglePool.obtain();
                    // Each door gets two square hit boxes of side 2 × width, scaled: one centred
                    // on its body and one on its closed position, so it can be tapped wherever it
                    // currently is or where it closes to. A hit only pushes the door if the game
                    // allows an action for that door's id.
                    bodyBounds.set(
                            (door.getBody().getPosition().x - Helpers.scaleFloat(door.getWidth())),
                            (door.getBody().getPosition().y - Helpers.scaleFloat(door.getWidth())),
                            Helpers.scaleFloat(door.getWidth() * 2),
                            Helpers.scaleFloat(door.getWidth() * 2));
                    closedBounds.set(
                            (door.getClosedPosition().x - Helpers.scaleFloat(door.getWidth())),
                            (door.getClosedPosition().y - Helpers.scaleFloat(door.getWidth())),
                            Helpers.scaleFloat(door.getWidth() * 2),
                            Helpers.scaleFloat(door.getWidth() * 2));
                    if ((bodyBounds.contains(touch) || closedBounds.contains(touch)) && game.isActionAllowed(door.getId())) {
                        game.getLevel().pushDoor(door);
                    }
                    Helpers.rectanglePool.free(bodyBounds);
                    Helpers.rectanglePool.free(closedBounds);
                }
                Helpers.vector2Pool.free(touch);

                return false;
            }

            @Override
            public boolean zoom(float initialDistance, float distance) {
                if (!zooming) {
                    zooming = true;
                }
                // Spreading the fingers makes distance larger and the ratio smaller, shrinking the
                // visible world: starting at 200 px apart and moving to 400 px gives a ratio of
                // 0.5, halving the width and height from touch-down, before both are clamped
                // between the scaled 128 and 512.
                float ratio = initialDistance / distance;
                game.getViewport().setWorldWidth(Math.min(Helpers.scaleFloat(512), Math.max(Helpers.scaleFloat(128), touchDownSize.x * ratio)));
                game.getViewport().setWorldHeight(Math.min(Helpers.scaleFloat(512), Math.max(Helpers.scaleFloat(128), touchDownSize.y * ratio)));
                game.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

                return true;
            }
        });
    }

    public void buildHud(Screen screen) {
        // Keeps the screen as a Game; every later method reads level, viewport and tutorial state
        // from it. Clearing first lets a second call rebuild the whole layout from scratch.
        game = ((Game) screen);
        mainTable.clear();
        stage.clear();
        mainTable.top().left();

        Cell cell;
        // The fixed rows in mainTable are 228, 344, 28, 460, 300 and 200 units tall, summing to
        // 1560; the flexible spacer further down gets the screen height minus that sum, pushing
        // the button row to the bottom.
        mainTable.add().height(Helpers.toWorldUnits(228)).width(Helpers.toWorldUnits(0));
        mainTable.row();
        cell = mainTable.add().height(Helpers.toWorldUnits(344)).width(Helpers.toWorldUnits(1440));
        Table levelRow = new Table();
        cell.setActor(levelRow);
        // the level panel grows by 50 units per digit of the level number
        int bottomRowDiff = (int) (Math.log10(Gdx.app.getPreferences("game").getInteger("additiveLevel", 1)) + 1.0) * 50 + 40;
        // The level row width scales the panel's design width onto 844: for level 42 the digit
        // term is 2 × 50 + 40 = 140, so the width is (140 + 234 + 200) / 700 × 844 ≈ 692; for
        // level 7 it is 90 and the width ≈ 632.
        cell = levelRow.add().height(Helpers.toWorldUnits(344))
                .width(Helpers.toWorldUnits((bottomRowDiff + 234 + 200) / 700.0F * 844.0F));
        levelPanel = new Table().top();
        levelPanel.setBackground(new TextureRegionDrawable(Assets.instance.game.levelLabelBackground));
        cell.setActor(levelPanel);
        levelPanel.add().height(Helpers.toWorldUnits(50)).width(Helpers.toWorldUnits(234));
        levelPanel.row();
        cell = levelPanel.add().height(Helpers.toWorldUnits(200)).width(Helpers.toWorldUnits(234));
        Table labelTable = new Table();
        cell.setActor(labelTable);
        labelTable.row();
        cell = labelTable.add().height(Helpers.toWorldUnits(84)).width(Helpers.toWorldUnits(234));
        Table panel = new Table();
        panel.setBackground(new TextureRegionDrawable(Assets.instance.game.levelLabel));
        cell.setActor(panel);
        levelPanel.add().height(Helpers.toWorldUnits(200)).width(Helpers.toWorldUnits(40));
        // The label cell is 50 units per digit of the stored level, e.g. 100 for level 42;
        // resetLevel later re-sizes only this cell.
        levelCell = levelPanel.add().height(Helpers.toWorldUnits(200)).width(Helpers.toWorldUnits((int) (Math.log10(Gdx.app.getPreferences("game").getInteger("additiveLevel", 1)) + 1.0) * 50));
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.instance.fontBold;
        labelStyle.fontColor = Color.BLACK;
        Preferences prefs = Gdx.app.getPreferences("game");
        levelLabel = new Label(String.valueOf(prefs.getInteger("additiveLevel", 1)), labelStyle);
        levelLabel.setFontScale(Helpers.toWorldUnits(1.5f));
        levelLabel.setAlignment(Align.left);
        levelCell.setActor(levelLabel);

        mainTable.row();
        mainTable.add().height(Helpers.toWorldUnits(28)).width(Helpers.toWorldUnits(0));
        mainTable.row();
        cell = mainTable.add().height(Helpers.toWorldUnits(460)).width(Helpers.toWorldUnits(1440));
        // Dim panel showing the level-completed image; it stays hidden until update sees the level
        // completed and then fades it in.
        dimTable = new Table();
        dimTable.setBackground(new TextureRegionDrawable(Assets.instance.game.levelCompleted));
        dimTable.setVisible(false);
        cell.setActor(dimTable);
        mainTable.row();
        mainTable.add().height(Gdx.graphics.getHeight() -
                Helpers.toWorldUnits(1560)).width(Helpers.toWorldUnits(0));
        mainTable.row();
        cell = mainTable.add().height(Helpers.toWorldUnits(300)).width(Helpers.toWorldUnits(1440));
        Table row = new Table();
        cell.setActor(row);
        row.left();
        row.add().height(Helpers.toWorldUnits(300)).width(Helpers.toWorldUnits(120));
        // menu button
        cell = row.add().height(Helpers.toWorldUnits(300)).width(Helpers.toWorldUnits(300));
        // rightPanel holds the menu button, not the right-hand control.
        rightPanel = new Table().top();
        cell.setActor(rightPanel);
        cell = rightPanel.add().height(Helpers.toWorldUnits(300)).width(Helpers.toWorldUnits(300));

        Button.ButtonStyle menuStyle = new Button.ButtonStyle();
        menuStyle.up = new TextureRegionDrawable(Assets.instance.game.retryUnpressed);
        menuStyle.down = new TextureRegionDrawable(Assets.instance.game.retryPressed);
        menuButton = new Button(menuStyle);
        menuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                Assets.instance.sounds.clickSound2.play();
                ((Game) screen).getMenu().setShown(true);

            }
        });
        cell.setActor(menuButton);
        row.add().height(Helpers.toWorldUnits(300)).width(Helpers.toWorldUnits(150));
        // gravity toggle
        cell = row.add().height(Helpers.toWorldUnits(300)).width(Helpers.toWorldUnits(300));
        // leftPanel holds the gravity button.
        leftPanel = new Table().top();
        cell.setActor(leftPanel);
        cell = leftPanel.add().height(Helpers.toWorldUnits(300)).width(Helpers.toWorldUnits(300));

        Button.ButtonStyle gravityStyle = new Button.ButtonStyle();
        gravityStyle.up = new TextureRegionDrawable(Assets.instance.game.gravityDownUnpressed);
        gravityStyle.down = new TextureRegionDrawable(Assets.instance.game.gravityDownPressed);
        gravityButton = new Button(gravityStyle);
        gravityButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                // Action id 0 is the id this button checks and reports through onActionPerformed,
                // so the game can block or track the gravity toggle.
                if (!((Game) screen).isActionAllowed(0)) {
                    return;
                }
                Assets.instance.sounds.clickSound.play();
                // When gravity is inverted, this branch clears the flag and shows the up icons;
                // otherwise it sets the flag and shows the down icons. Both branches set gravity
                // to (-0.01, minus the current y), so every press flips the vertical sign, e.g. y
                // of -9.8 becomes 9.8.
                if (((Game) screen).getLevel().isGravityInverted()) {
                    ((Game) screen).getLevel().setGravityInverted(false);
                    gravityButton.getStyle().up = new TextureRegionDrawable(Assets.instance.game.gravityUpUnpressed);
                    gravityButton.getStyle().down = new TextureRegionDrawable(Assets.instance.game.gravityUpPressed);
                    Vector2 gravity =
                            Helpers.vector2Pool.obtain().set(-0.01f,
                                    -((Game) screen).getLevel().getWorld().getGravity().y);
                    ((Game) screen).getLevel().getWorld().setGravity(gravity);
                    Helpers.vector2Pool.free(gravity);
                } else {
                    ((Game) screen).getLevel().setGravityInverted(true);
                    gravityButton.getStyle().up = new TextureRegionDrawable(Assets.instance.game.gravityDownUnpressed);
                    gravityButton.getStyle().down = new TextureRegionDrawable(Assets.instance.game.gravityDownPressed);
                    Vector2 gravity =
                            Helpers.vector2Pool.obtain().set(-0.01f,
                                    -((Game) screen).getLevel().getWorld().getGravity().y);
                    ((Game) screen).getLevel().getWorld().setGravity(gravity);
                    Helpers.vector2Pool.free(gravity);
                }
                ((Game) screen).onActionPerformed(0);
            }
        });
        cell.setActor(gravityButton);

        row.add().height(Helpers.toWorldUnits(300)).width(Helpers.toWorldUnits(150));
        // result button, hidden until the time limit is passed
        cell = row.add().height(Helpers.toWorldUnits(300)).width(Helpers.toWorldUnits(300));
        // Holds the result button, hidden until update finds the time limit passed; it is hidden
        // again only by resetLevel(true).
        resultPanel = new Table();
        cell.setActor(resultPanel);
        resultPanel.setVisible(false);
        cell = resultPanel.add().height(Helpers.toWorldUnits(250)).width(Helpers.toWorldUnits(250));

        Button.ButtonStyle resultStyle = new Button.ButtonStyle();
        resultStyle.up = new TextureRegionDrawable(Assets.instance.game.retryPressed);
        Button resultButton = new Button(resultStyle);
        resultButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                ((Game) screen).getMenu().setShown(true);
                ((Game) screen).restart(true);
            }
        });
        cell.setActor(resultButton);

        mainTable.row();
        mainTable.add().height(Helpers.toWorldUnits(200)).width(Helpers.toWorldUnits(0));

        stage.addActor(mainTable);
        // Returns the old particles to the pool before taking 100 fresh, respawned ones, so
        // repeated builds do not grow the list.
        for (Particle particle : particles) {
            Helpers.particlePool.free(particle);
        }
        particles.clear();
        for (int maxParticles = 0; maxParticles < 100; maxParticles++) {
            Particle particle;
            particle = Helpers.particlePool.obtain();
            particle.respawn();
            particles.add(particle);
        }
        // Clears any touch carried over from a previous level so the first drag only anchors.
        touching = false;
    }

    public void resize(int width, int height) {
        // Passing true centres the HUD camera so stage coordinates run from the bottom-left of the
        // screen.
        viewport.update(width, height, true);
        mainTable.setBounds(0, 0, width, height);
    }

    public void update(float deltaTime) {
        stage.act(deltaTime);
        // On the first frame the level is completed, the dim panel appears and every particle's
        // spawn time is reset to now, so their 5-second life and fade-in count from completion
        // rather than from when they were respawned.
        if (game.getLevel().isCompleted() && !dimTable.isVisible()) {
            dimTable.setVisible(true);
            for (Particle particle : particles) {
                particle.spawnTime = TimeUtils.nanoTime();
            }
        }

        if (game.getLevel().isCompleted()) {
            // Walks the list backwards so removing an expired particle does not shift the index of
            // one not yet visited.
            for (int particleIndex = particles.size() - 1; particleIndex > -1; particleIndex--) {
                if (particles.get(particleIndex).isExpired()) {
                    Helpers.particlePool.free(particles.get(particleIndex));
                    particles.remove(particleIndex);
                } else {
                    particles.get(particleIndex).update(deltaTime);
                }
            }
        }

        if (game.getLevel().isCompleted()) {
            Color color = dimTable.getColor();
            // Opacity rises linearly to 1 over 0.5 of the value nanosToSeconds returns: at 0.25
            // the alpha is 0.5, and from 0.5 on it stays at 1.
            float alpha = Math.min(Helpers.nanosToSeconds(game.getLevel().getCompletedTime()) / 0.5f, 1f);
            dimTable.setColor(color.r, color.g, color.b, alpha);
        }
        // Shows the result button once, on the first frame the game is running, not paused and
        // past its time limit.
        if (! resultPanel.isVisible() && game.isRunning() && !game.isPaused() && Helpers.nanosToSeconds(game.getLevel().getStartTime()) > game.getTimeLimit()) {
            resultPanel.setVisible(true);
        }
    }

    public void draw(SpriteBatch batch) {
        // Applies the HUD viewport and its projection so the stage and particles draw in
        // screen-sized units instead of the game camera's world.
        viewport.apply(true);

        batch.setProjectionMatrix(viewport.getCamera().combined);
        stage.draw();

        // Particles are drawn in their own batch pass after the stage, so they appear over the dim
        // panel.
        if (game.getLevel().isCompleted()) {
            batch.begin();
            for (Particle particle : particles) {
                particle.draw(batch);
            }
            batch.end();
        }
        // The hint is drawn only while the current tutorial step targets the gravity button and it
        // has not yet been pressed.
        if (game.getTutorialStep() != -1 && game.getTutorialButtons().get(game.getTutorialStep()).type
                == Game.GameButton.ElementType.GRAVITY_BUTTON
                && !game.getTutorialButtons().get(game.getTutorialStep()).pressed) {


            // Called without a default, the getInteger overload returns 0 when the key is missing,
            // so the hint then does not show.
            if (Gdx.app.getPreferences("game").getInteger("additiveLevel") ==
                    1) {
                batch.begin();
                Vector2 hintPosition = Helpers.vector2Pool.obtain();
                // The hint is offset from this anchor: it is drawn at (737, 286) before conversion
                // to world units, 256 by 358 in size, unrotated.
                hintPosition.set(720, 350);
                Helpers.drawRotatedRegion(batch, Assets.instance.guide.click3, Helpers.toWorldUnits(hintPosition.x + 17),
                        Helpers.toWorldUnits(hintPosition.y -
                                64), Helpers.toWorldUnits(256), Helpers.toWorldUnits(358.0F), 0);
                Helpers.vector2Pool.free(hintPosition);
                batch.end();
            }
        }
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Records where the finger went down, in screen pixels, so the first drag step pans from
        // here; returning true ends the event, since this adapter is last in the multiplexer.
        lastTouch.set(screenX, screenY);
        touching = true;
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Tells the game the touch ended before clearing the flag.
        game.onTouchUp();
        touching = false;
        return true;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        Gdx.app.log("GameHud", "touchDragged");
        // A drag arriving right after a pinch only re-anchors, otherwise the camera would jump by
        // the distance the fingers moved while zooming.
        if (zooming) {
            zooming = false;
            lastTouch.set(x, y);
            return true;
        }
        if (!touching) {
            touching = true;
            lastTouch.set(x, y);
            return true;
        }

        // Both points are unprojected through the game viewport so the pan is measured in world
        // units. The camera moves by previous minus current, so the world follows the finger: a
        // drag from world x 10 to 12 moves the camera by -2.
        Vector2 lastT = Helpers.vector2Pool.obtain().set(lastTouch);
        Vector2 pp = Helpers.vector2Pool.obtain();
        pp.set(x, y);

        game.getViewport().unproject(lastT);
        game.getViewport().unproject(pp);

        if (!game.isPaused()) {
            game.getViewport().getCamera().position.add(lastT.x - pp.x, lastT.y - pp.y, 0);
        }
        // The anchor advances even when paused, so resuming does not apply the drag made while
        // paused.
        lastTouch.set(x, y);
        Helpers.vector2Pool.free(lastT);
        Helpers.vector2Pool.free(pp);

        // keep the camera inside the level bounds
        if (game.getViewport().getCamera().position.x < 0) {
            game.getViewport().getCamera().position.x = 0;
        } else if (game.getViewport().getCamera().position.x > Helpers.scaleFloat(Config.bounds.maxX)) {
            game.getViewport().getCamera().position.x = Helpers.scaleFloat(Config.bounds.maxX);
        }
        if (game.getViewport().getCamera().position.y < 0) {
            game.getViewport().getCamera().position.y = 0;
        } else if (game.getViewport().getCamera().position.y > Helpers.scaleFloat(Config.bounds.maxY)) {
            game.getViewport().getCamera().position.y = Helpers.scaleFloat(Config.bounds.maxY);
        }


        return true;
    }

    public ScreenViewport getViewport() {
        return viewport;
    }

    public void resetLevel(Boolean regenerate) {
        dimTable.setVisible(false);
        // Uses the getInteger overload without a default, which gives 0 if the level key was never
        // saved.
        levelLabel.setText(String.valueOf(Gdx.app.getPreferences("game").getInteger("additiveLevel")));
        // Puts back the down icons that buildHud starts with, matching a fresh level.
        gravityButton.getStyle().up = new TextureRegionDrawable(Assets.instance.game.gravityDownUnpressed);
        gravityButton.getStyle().down = new TextureRegionDrawable(Assets.instance.game.gravityDownPressed);
        // Only the label cell is re-sized, to 50 units per digit, e.g. 150 for level 100.
        int bottomRowDiff = (int) (Math.log10(Gdx.app.getPreferences("game").getInteger("additiveLevel", 1)) + 1.0) * 50;
        levelCell.width(Helpers.toWorldUnits(bottomRowDiff));
        if (regenerate) {
            resultPanel.setVisible(false);
        }
        // Same refill as in buildHud: old particles go back to the pool and 100 new ones are
        // respawned.
        for (Particle particle : particles) {
            Helpers.particlePool.free(particle);
        }
        particles.clear();
        for (int maxParticles = 0; maxParticles < 100; maxParticles++) {
            Particle particle;
            particle = Helpers.particlePool.obtain();
            particle.respawn();
            particles.add(particle);
        }
    }

    public void unregisterInput() {
        ((InputMultiplexer) Gdx.input.getInputProcessor()).removeProcessor(stage);
        stage.dispose();
        ((InputMultiplexer) Gdx.input.getInputProcessor()).removeProcessor(this);
        ((InputMultiplexer) Gdx.input.getInputProcessor()).removeProcessor(gestureDetector);
    }

    /**
     * Order sets priority: the stage gets touches first so buttons can consume them, then the
     * gesture detector, then this adapter's pan handling.
     */
    public void registerInput() {
        ((InputMultiplexer) Gdx.input.getInputProcessor()).addProcessor(stage);
        ((InputMultiplexer) Gdx.input.getInputProcessor()).addProcessor(gestureDetector);
        ((InputMultiplexer) Gdx.input.getInputProcessor()).addProcessor(this);
        // Resets both flags so a gesture left over from before registration cannot trigger a pan
        // or re-anchor.
        touching = false;
        zooming = false;
    }

    public Boolean isTouchOverBlock() {
        // Action id -1 is checked first; when the game does not allow it, no touch counts as over
        // the block.
        if (!game.isActionAllowed(-1)) {
            return false;
        }
        if (touching) {
            Vector2 touch = Helpers.vector2Pool.obtain().set(lastTouch.x, lastTouch.y);
            Vector2 pivot = Helpers.vector2Pool.obtain();
            Rectangle rectangle = game.getLevel().getActionButton().getBounds();
            rectangle.getCenter(pivot);

            // The test rectangle spans the pivot plus or minus the bounds' width and height. With
            // width 2, height 3 and pivot (5, 5), it covers x 3 to 7 and y 2 to 8.
            Rectangle touchRect = Helpers.rectanglePool.obtain().set(pivot.x - 1.0f * rectangle.getWidth(),
                    pivot.y - 1.0f * rectangle.getHeight(),
                    1.0f * rectangle.getWidth() * 2,
                    1.0f * rectangle.getHeight() * 2);
            // The unprojected world point is multiplied by 10 before the test, so the action
            // button bounds are compared in that scaled space: world (0.5, 0.6) is tested as (5,
            // 6).
            game.getViewport().unproject(touch);
            touch.scl(10);
            Boolean over = touchRect.contains(touch);
            Helpers.rectanglePool.free(touchRect);
            Helpers.vector2Pool.free(touch);
            Helpers.vector2Pool.free(pivot);
            if (over) {
                return true;
            }
        }
        return false;
    }

    public static class Particle
    {
        /**
         * Index into the palette range, used to pick which level-number image the particle draws.
         */
        private Integer imageIndex;
        private Vector2 position;
        private Float angularSpeed;
        private Vector2 velocity;
        private Float size;
        private Long spawnTime;
        private Float rotation;

        public Particle()
        {
            velocity = new Vector2(0, 0);
            position = new Vector2(0, 0);
        }

        /**
         * Half the particles start at the left edge moving right at up to 800, the other half at x
         * 1440 moving left at up to 800; all start at heights 1200 to 1700 with an upward speed
         * of up to 2400. Rotation starts in [-pi, pi) and turns one full circle per second; size
         * is 10 to 60 before conversion.
         */
        public void respawn()
        {
            // Spawn speeds and positions are drawn independently per particle with Math.random, so
            // each respawn gives a different trajectory.
            velocity.y = Helpers.toWorldUnits((float)(Math.random() * 2400));
            if (Math.random() < 0.5) {
                velocity.x = Helpers.toWorldUnits((float)(Math.random() * 800));
                position.y = Helpers.toWorldUnits((float)(Math.random() * 500 + 1200));
                position.x = 0;
            } else {
                position.x = Helpers.toWorldUnits(1440);
                position.y = Helpers.toWorldUnits((float)(Math.random() * 500 + 1200));
                velocity.x = - Helpers.toWorldUnits((float)(Math.random() * 800));
            }
            angularSpeed =  2 * (float)Math.PI;
            rotation = (float)(Math.random() * Math.PI * 2 - Math.PI);
            size = Helpers.toWorldUnits((float)(Math.random() * 50 + 10));

            imageIndex = MathUtils.random(0, Config.Palette.maxIndex());
            spawnTime = TimeUtils.nanoTime();
        }

        public void update(float deltaTime)
        {
            // The upward speed drops by toWorldUnits(1600) per unit of deltaTime.
            velocity.y -= Helpers.toWorldUnits(1600) * deltaTime;
            // Velocity is updated before position: with velocity (100, 200) after the drop and a
            // deltaTime of 0.5, the particle moves by (50, 100).
            position.mulAdd(velocity, deltaTime);
            // With angularSpeed set to 2π, each second adds one full turn in radians; draw
            // converts to degrees.
            rotation += angularSpeed * deltaTime;
        }

        public void draw(SpriteBatch batch)
        {

            // The batch colour is saved and set back after drawing so later draws keep the colour
            // they had before.
            Color color = batch.getColor();
            Float alpha = TimeUtils.timeSinceNanos(spawnTime) * 0.000000001f / 5.0f;

            if (alpha > 1)
                alpha = 1f;
            // 1.4 is close to the square root of 2, so dx and dy are half the square's diagonal
            // turned by rotation plus 45 degrees: for size 40 and rotation 0 both are about 20 ×
            // 1.4 × 0.707 ≈ 19.8.
            Float dx = size / 2 * 1.4f * MathUtils.cos((float) (rotation + Math.PI / 4));
            Float dy = size / 2 * 1.4f * MathUtils.sin((float) (rotation + Math.PI / 4));
            Helpers.drawRegion(batch, Assets.instance.game.levelNumbers.get(imageIndex),
                    position.x - dx, position.y - dy, size, size, rotation * MathUtils.radiansToDegrees);
            batch.setColor(color);
        }

        public Boolean isExpired()
        {
            // True once more than 5 seconds have passed since spawnTime; update resets that time
            // on completion, so particles last 5 seconds from then.
            return (TimeUtils.timeSinceNanos(spawnTime) * 0.000000001f / 1.0f) > 5;
        }
    }

}
