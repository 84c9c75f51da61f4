/*
 * Draws the scene2d stage and then the tutorial and hint overlays for the current level, all on
 * one shared SpriteBatch. enterLevel binds the Game and resets the stage, table and spin angle.
 * update advances the stage and the angle the dashed circles spin by. render switches the batch
 * between the screen viewport's projection and the level viewport's projection. It then picks
 * overlays from the level state, the current tutorial step and the stored "additiveLevel"
 * preference, placing them at the centers of the action button, tanks and doors, or at fixed
 * screen points for the gravity hints.
 */
package com.obraren.fillthetank.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.gate.Door;
import com.obraren.fillthetank.screen.Game;

public class GameRenderer {

    // Rendering

    private Game          level;
    /**
     * Pixel-sized viewport for the stage; resize keeps it matched to the window, and render
     * switches to it for the stage and the gravity hints.
     */
    private ScreenViewport     screenViewport;
    /**
     * The stage draws with the batch passed to init, so the stage and every overlay share one
     * batch.
     */
    private Stage               stage;
    /**
     * Root table; stage.clear removes it, which is why enterLevel adds it back afterwards.
     */
    private Table                 table;

    // Environment

    private Float             rotation;

    // Constructor

    public GameRenderer(SpriteBatch batch) {
        init(batch);
    }

    public void init(SpriteBatch batch) {

        // Buffer

        screenViewport = new ScreenViewport();

        stage = new Stage(screenViewport, batch);
        table = new Table();

    }

    public void enterLevel(Screen level) {

        // The cast requires the screen passed in to be a Game; any other Screen throws
        // ClassCastException.
        this.level = (Game)level;

        table.clear();

        stage.clear();

        // rotation is only set here, so calling update or render before the first enterLevel would
        // fail when unboxing the null Float.
        rotation = 0f;

        stage.addActor(table);
    }

    public void resize(int width, int height) {

        // true centers the camera, so the stage's coordinates start at the lower-left corner of
        // the window.
        screenViewport.update(width, height, true);
        table.setBounds(0, 0, width, height);
    }

    public void update(float deltaTime) {

        // Stage actors advance before the spin angle, both with the same deltaTime.
        stage.act(deltaTime);

        // Spins 45 degrees per second, stored in radians. For example, 2 s adds 90 degrees, about
        // 1.571. The value grows without wrapping until the next enterLevel.
        rotation += deltaTime * 45f * MathUtils.degreesToRadians;
    }

    public void render(SpriteBatch batch) {

        // apply(true) recenters the camera and sets the GL viewport before the stage draws in
        // window pixels.
        screenViewport.apply(true);

        batch.setProjectionMatrix(screenViewport.getCamera().combined);
        stage.draw();
        // The batch receives the level viewport's value last, so overlays below use it. The
        // gravity tutorial overlay uses the screen viewport's value and then restores it.
        level.getViewport().apply(false);

        batch.setProjectionMatrix(level.getViewport().getCamera().combined);

        Preferences myPrefs  = Gdx.app.getPreferences("game");

        // First level title
        if(level.getLevelState() == Game.LevelState.FIRST_TITLE) {

            // The title image shows only while this value lies strictly between 2 and 5 seconds.
            Float time = Helpers.nanosToSeconds(level.getBoard().getStartTime());

            if(time > 2f && time < 5f) {
                Vector2 position = Helpers.vector2Pool.obtain();
                // x is the midpoint of the centers of tanks 3 and 4, and y is tank 3's center
                // minus 64. For example, centers at x 120 and 220 give 170. The board needs at
                // least five tanks here.
                position.set(
                        (level.getBoard().getTanks().get(3).getBounds().x +
                                level.getBoard().getTanks().get(3).getBounds().width / 2f +
                                level.getBoard().getTanks().get(4).getBounds().x +
                                level.getBoard().getTanks().get(4).getBounds().width / 2f) / 2f,
                        (level.getBoard().getTanks().get(3).getBounds().y +
                                level.getBoard().getTanks().get(3).getBounds().getHeight() / 2f) - 64f);
                // Every overlay brackets its draws with batch.begin() and batch.end() and returns its
                // pooled vector. Keep both pairings when adding branches.
                batch.begin();
                Helpers.drawRotatedRegion(batch,
                        Assets.instance.guide.guide1,
                        Helpers.scaleFloat(position.x),
                        Helpers.scaleFloat(position.y),
                        Helpers.scaleFloat(170f + 6f),
                        Helpers.scaleFloat(27.4f),
                        0);
                batch.end();
                Helpers.vector2Pool.free(position);
            }
        } else if(level.getTutorialStep() != -1) {

            // The step indexes the tutorial button list, so -1 means no tutorial and any other
            // value must be a valid index.
            Game.GameButton button = level.getTutorialButtons().get(level.getTutorialStep());

            // A step marked done draws nothing, so its highlight disappears as soon as the button
            // is completed.
            if(!button.done) {
                if (button.type == Game.GameButton.ElementType.VALVE) {
                    batch.begin();
                    Vector2 position = Helpers.vector2Pool.obtain();
                    // getCenter writes the button's center into the pooled vector, and scaleFloat
                    // converts it and the sizes into drawing units.
                    level.getBoard().getActionButton().getBounds().getCenter(position);
                    Helpers.drawRotatedRegion(batch,
                            Assets.instance.guide.dashedCircleBig,
                            Helpers.scaleFloat(position.x),
                            Helpers.scaleFloat(position.y),
                            Helpers.scaleFloat(57),
                            Helpers.scaleFloat(57),
                            rotation);
                    // Hand
                    if (Gdx.app.getPreferences("game").getInteger("additiveLevel") == 1) {
                        Helpers.drawRotatedRegion(batch,
                                Assets.instance.guide.click3,
                                Helpers.scaleFloat(position.x + 2.125f),
                                Helpers.scaleFloat(position.y - 8f),
                                Helpers.scaleFloat(32f),
                                Helpers.scaleFloat(44.5f),
                                0);
                    }
                    // The text hint appears only on step 3 with additiveLevel 1, while the circle
                    // shows on every VALVE step.
                    if (level.isTutorialActive() && level.getTutorialStep() == 3) {
                        if (Gdx.app.getPreferences("game").getInteger("additiveLevel") == 1) {
                            Helpers.drawRotatedRegion(batch,
                                    Assets.instance.guide.guide3New3,
                                    Helpers.scaleFloat(position.x - 75f),
                                    Helpers.scaleFloat(position.y),
                                    Helpers.scaleFloat((10f + 75f)),
                                    Helpers.scaleFloat(20.6f),
                                    0);
                        }
                    }
                    batch.end();
                    Helpers.vector2Pool.free(position);
                } else if (button.type == Game.GameButton.ElementType.CAP) {
                    batch.begin();
                    Vector2 position = Helpers.vector2Pool.obtain();
                    // The door comes from the button's targetId. Its body position is passed
                    // unscaled, unlike the button centers above, so only the offsets and sizes go
                    // through scaleFloat.
                    position.set(level.getBoard().getDoors().get(button.targetId).getBody().getPosition());
                    Helpers.drawRotatedRegion(batch,
                            Assets.instance.guide.dashedCircleBig,
                            position.x,
                            position.y,
                            Helpers.scaleFloat(40),
                            Helpers.scaleFloat(40),
                            rotation);
                    if (Gdx.app.getPreferences("game").getInteger("additiveLevel") == 1) {
                        Helpers.drawRotatedRegion(batch,
                                Assets.instance.guide.click3,
                                position.x + Helpers.scaleFloat(2.125f),
                                position.y - Helpers.scaleFloat(8f),
                                Helpers.scaleFloat(32f),
                                Helpers.scaleFloat(44.5f),
                                0);
                    }
                    // Step 1 adds the guide2 text above and to the left of the door: 60 units left
                    // and 15 up before scaling.
                    if (level.isTutorialActive() && level.getTutorialStep() == 1) {
                        if (Gdx.app.getPreferences("game").getInteger("additiveLevel") == 1) {
                            Helpers.drawRotatedRegion(batch,
                                    Assets.instance.guide.guide2,
                                    position.x - Helpers.scaleFloat(60f),
                                    position.y + Helpers.scaleFloat(15f),
                                    Helpers.scaleFloat(69f + 5f),
                                    Helpers.scaleFloat(16.5f + 5f),
                                    0);
                        }
                    } else if (level.isTutorialActive() && level.getTutorialStep() == 2) {
                        if (Gdx.app.getPreferences("game").getInteger("additiveLevel") == 1) {

                        }
                    }
                    batch.end();
                    Helpers.vector2Pool.free(position);
                } else if(button.type == Game.GameButton.ElementType.GRAVITY_BUTTON) {
                    // This branch works in the screen viewport's setting with toWorldUnits on fixed
                    // coordinates, not with positions of level objects.
                    screenViewport.apply(true);
                    batch.setProjectionMatrix(screenViewport.getCamera().combined);
                    batch.begin();
                    Vector2 position = Helpers.vector2Pool.obtain();
                    // Fixed coordinates that toWorldUnits converts; the circle is 400 of those
                    // units across.
                    position.set(720f, 350f);
                    Helpers.drawRotatedRegion(batch,
                            Assets.instance.guide.dashedCircleBig,
                            Helpers.toWorldUnits(position.x),
                            Helpers.toWorldUnits(position.y),
                            Helpers.toWorldUnits(400),
                            Helpers.toWorldUnits(400),
                            rotation);

                    if (level.isTutorialActive() && level.getTutorialStep() == 4) {
                        if (Gdx.app.getPreferences("game").getInteger("additiveLevel") == 1) {
                            // The text sits 445 units to the right of the circle's center and 180
                            // up.
                            Helpers.drawRotatedRegion(batch,
                                    Assets.instance.guide.guide4,
                                    Helpers.toWorldUnits(position.x + 115f + 300f + 30f),
                                    Helpers.toWorldUnits(position.y + 180f),
                                    Helpers.toWorldUnits(500),
                                    Helpers.toWorldUnits(267),
                                    0);
                        }
                    } else if (level.isTutorialActive() && level.getTutorialStep() == 5) {
                        if (Gdx.app.getPreferences("game").getInteger("additiveLevel") == 1) {

                        }
                    }
                    Helpers.vector2Pool.free(position);

                    batch.end();
                    // Restoring the level viewport and its projection lets later overlays in this
                    // frame draw in level coordinates again.
                    level.getViewport().apply(false);
                    batch.setProjectionMatrix(level.getViewport().getCamera().combined);

                } else if (button.type == Game.GameButton.ElementType.TITLE) {

                }
            }
        }

        // Preferences.getInteger returns 0 for a missing key, so with no stored value none of
        // these three blocks draw. Because the value is one integer, at most one of 1, 2 and 3
        // matches. Value 1 draws the valve circle, hand and text whatever the tutorial state.
        if(myPrefs.getInteger("additiveLevel") == 1) {
            Vector2 position = Helpers.vector2Pool.obtain();
            level.getBoard().getActionButton().getBounds().getCenter(position);
            batch.begin();
            Helpers.drawRotatedRegion(batch,
                    Assets.instance.guide.dashedCircleBig,
                    Helpers.scaleFloat(position.x),
                    Helpers.scaleFloat(position.y),
                    Helpers.scaleFloat(57),
                    Helpers.scaleFloat(57),
                    rotation);
            Helpers.drawRotatedRegion(batch,
                    Assets.instance.guide.click3,
                    Helpers.scaleFloat(position.x + 2.125f),
                    Helpers.scaleFloat(position.y - 8f),
                    Helpers.scaleFloat(32f),
                    Helpers.scaleFloat(44.5f),
                    0);
            Helpers.drawRotatedRegion(batch,
                    Assets.instance.guide.guide3New3,
                    Helpers.scaleFloat(position.x - 75f),
                    Helpers.scaleFloat(position.y),
                    Helpers.scaleFloat((10f + 75f)),
                    Helpers.scaleFloat(20.6f),
                    0);
            batch.end();
            Helpers.vector2Pool.free(position);
        }

        if(myPrefs.getInteger("additiveLevel") == 2) {
            // Once the board is completed or door 9 has left CLOSED, the hint moves from the door
            // to the text beside tank 2. The doors list needs at least ten entries.
            if((level.getBoard().isCompleted()) ||
                    (level.getBoard().getDoors().get(9).getState() != Door.DoorState.CLOSED)) {
                Vector2 position = Helpers.vector2Pool.obtain();
                level.getBoard().getTanks().get(2).getBounds().getCenter(position);
                batch.begin();
                // The text is placed 77 units left of and 10 up from tank 2's center before
                // scaling.
                Helpers.drawRotatedRegion(batch,
                        Assets.instance.guide.guide3New5,
                        Helpers.scaleFloat(position.x - 32f - 45f),
                        Helpers.scaleFloat(position.y + (4f + 6f)),
                        Helpers.scaleFloat(72.2f),
                        Helpers.scaleFloat(46.5f),
                        0);
                batch.end();
                Helpers.vector2Pool.free(position);
            } else {
                Vector2 position = Helpers.vector2Pool.obtain();
                // Door 9's body position is used unscaled, as in the CAP branch, with scaled
                // offsets for the hand and text.
                position.set(level.getBoard().getDoors().get(9).getBody().getPosition());
                batch.begin();
                Helpers.drawRotatedRegion(batch,
                        Assets.instance.guide.dashedCircleBig,
                        position.x,
                        position.y,
                        Helpers.scaleFloat(40),
                        Helpers.scaleFloat(40),
                        rotation);
                Helpers.drawRotatedRegion(batch,
                        Assets.instance.guide.click3,
                        position.x + Helpers.scaleFloat(2.125f),
                        position.y - Helpers.scaleFloat(8f),
                        Helpers.scaleFloat(32f),
                        Helpers.scaleFloat(44.5f),
                        0);
                Helpers.drawRotatedRegion(batch,
                        Assets.instance.guide.guide2,
                        position.x - Helpers.scaleFloat(60f),
                        position.y + Helpers.scaleFloat(15f),
                        Helpers.scaleFloat(69f + 5f),
                        Helpers.scaleFloat(16.5f + 5f),
                        0);
                batch.end();
                Helpers.vector2Pool.free(position);
            }
        }

        if(myPrefs.getInteger("additiveLevel") == 3) {
            {
                // Value 3 always shows the tank 2 text, the same image as the completed case of
                // value 2.
                Vector2 position = Helpers.vector2Pool.obtain();
                level.getBoard().getTanks().get(2).getBounds().getCenter(position);
                batch.begin();
                Helpers.drawRotatedRegion(batch,
                        Assets.instance.guide.guide3New5,
                        Helpers.scaleFloat(position.x - 32f - 45f),
                        Helpers.scaleFloat(position.y + (4f + 6f)),
                        Helpers.scaleFloat(72.2f),
                        Helpers.scaleFloat(46.5f),
                        0);
                batch.end();
                Helpers.vector2Pool.free(position);
            }

            // The gravity hint shows only while the world's gravity has a negative y.
            if(level.getBoard().getWorld().getGravity().y < 0f) {
                screenViewport.apply(true);
                batch.setProjectionMatrix(screenViewport.getCamera().combined);
                batch.begin();
                Vector2 position = Helpers.vector2Pool.obtain();
                // This circle sits 20 units higher than the tutorial gravity circle at 720, 350.
                position.set(720f, 370f);
                Helpers.drawRotatedRegion(batch,
                        Assets.instance.guide.dashedCircleBig,
                        Helpers.toWorldUnits(position.x),
                        Helpers.toWorldUnits(position.y),
                        Helpers.toWorldUnits(400),
                        Helpers.toWorldUnits(400),
                        rotation);
                Helpers.drawRotatedRegion(batch,
                        Assets.instance.guide.guide4,
                        Helpers.toWorldUnits(position.x + 115f + 300f + 30f),
                        Helpers.toWorldUnits(position.y + 180f),
                        Helpers.toWorldUnits(500),
                        Helpers.toWorldUnits(267),
                        0);
                Helpers.vector2Pool.free(position);
                // After this branch the batch keeps the screen viewport's projection. The next
                // render sets both projections again before it draws.
                batch.end();
            }
        }

        // Resets the tint for whatever draws with this batch next.
        batch.setColor(Color.WHITE);
    }

    public void dispose() {
        // Disposes the stage, then removes it from the global input processor. That processor must
        // be an InputMultiplexer, or the cast throws ClassCastException.
        stage.dispose();
        ((InputMultiplexer) Gdx.input.getInputProcessor()).removeProcessor(stage);
    }
}
