/*
 * Builds and runs one level from the loaded tile map. reset() creates a fresh physics world and
 * rebuilds tanks, passages, boundaries, doors, pipes, the action button and the fluid source from
 * named map layers, returning old pooled objects first. update() advances the physics, then the
 * doors, the button, the tanks and the fluid in that order. The draw methods paint these objects
 * in fixed back-to-front passes. Doors with the same colour form a group that pushDoor() moves
 * together, and checkComplete() fixes the completion time once. reset() must run before update,
 * draw or dispose, since it creates the world, button and fluid world they use.
 */
package com.obraren.fillthetank.fluid;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.TimeUtils;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.gate.ActionButton;
import com.obraren.fillthetank.gate.Door;
import com.obraren.fillthetank.gate.Pipe;
import com.obraren.fillthetank.gate.PipeSegment;
import com.obraren.fillthetank.gate.Tank;
import com.obraren.fillthetank.gate.Valve;
import com.obraren.fillthetank.screen.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Board
{
    /**
     * Replaced by a new World on every reset(), and null before the first one.
     */
    private World world;
    private Game game;
    /**
     * Simulated time not yet stepped; update() adds twice the frame time and carries any remainder
     * smaller than one step to the next frame.
     */
    float accumulator;
    private Box2DDebugRenderer debugRenderer;

    private ArrayList<Door> doors = new ArrayList<Door>();
    private Map<Integer, Door> doorsById = new HashMap<Integer, Door>();
    /**
     * Doors grouped by the absolute value of their map color_id; doors without color_id join no
     * group.
     */
    private Map<Integer, ArrayList<Door>> doorsByColor = new HashMap<Integer, ArrayList<Door>>();
    /**
     * Closed position of the cap marked "guide"; if several are marked, the last one read wins.
     */
    private Vector2 doorGuide = new Vector2(0, 0);
    private ArrayList<Tank> tanks = new ArrayList<Tank>();
    /**
     * Centre of the tank marked "guide", with the last one read winning.
     */
    private Vector2 tankGuide = new Vector2(0, 0);
    private Map<Integer, Tank> tanksById = new HashMap<Integer, Tank>();
    private ArrayList<PipeSegment> passages = new ArrayList<PipeSegment>();
    private ArrayList<Pipe> pipes = new ArrayList<Pipe>();
    private ArrayList<Valve> valves = new ArrayList<Valve>();
    private ActionButton actionButton;
    private FluidWorld fluidWorld;

    /**
     * These boxed state fields stay null until reset() sets them, so reading them earlier unboxes
     * null.
     */
    private Boolean ready;
    private Long startTime;
    private Boolean completed;
    private Long completedTime;
    /**
     * Number of tanks that already report isOverflowing() when the level resets.
     */
    private Integer filledCount;
    private Boolean checked;
    private Long elapsedTime;
    private float offsetX;
    private float offsetY;
    private Boolean gravityInverted;
    private final Hud hud = new Hud();


    /**
     * Constructs a new Board
     */
    public Board(Game game) {

        // Only stores the game; the level itself is built by reset().
        this.game = game;
    }

    /**
     * Resets the level board
     */
    public void reset() {

        //create the world
        Vector2 gravity = Config.physics.getSettings().getGravity(Config.gravityScale);
        // The false argument turns off body sleeping, so resting bodies keep being simulated.
        this.world = new World(gravity, false);
        // Box2D treats collisions slower than 0.1 as inelastic.
        world.setVelocityThreshold(0.1f);
        world.setContactListener(new WaterContactListener(this));

        accumulator = 0;

        debugRenderer = new Box2DDebugRenderer();

        // Must come before createFluidWorld(), which places the fluid source from the button's
        // bounds.
        createActionButton();

        //remove existing tanks
        for(Tank t : tanks)
        {
            // Each pooled tank goes back to its pool before the list drops it, so the next
            // createTanks() can reuse it.
            Helpers.tankPool.free(t);
        }
        tanks.clear();
        tanksById.clear();
        createTanks();

        //remove existing passages
        for(PipeSegment v : passages)
        {
            Helpers.pipeSegmentPool.free(v);
        }
        passages.clear();
        createPassages();

        valves.clear();

        // create the static map objects
        createBoundaries();

        //remove existing doors
        for(Door e : doors)
        {
            Helpers.doorPool.free(e);
        }
        doors.clear();
        doorsByColor.clear();
        doorsById.clear();
        createCaps();

        //remove existing pipes
        for(Pipe p : pipes) {
            Helpers.pipePool.free(p);
        }
        pipes.clear();
        createPipes();

        //create typical fluid working box2d mechanism
        createFluidWorld();

        //Reset state
        ready = true;
        startTime = null;
        completed = false;
        completedTime = null;
        // True while gravity points down, as it does at the start of every level.
        gravityInverted = true;
        hud.hide();

        // Counted after createTanks(), so it reflects the tanks of the new level.
        filledCount = 0;
        for(Tank t : tanks)
        {
            if(t.isOverflowing())
            {
                filledCount++;
            }
        }

        checked = false;

        elapsedTime = 0L;
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * Updates all level objects for the current frame
     * @param deltaTime The time difference between this and the previous frame
     */
    public void update(float deltaTime) {
        //start playtime
        if(startTime == null)
        {
            // The play clock starts at the first update, not at reset(), so time before the first
            // frame is not counted.
            startTime = TimeUtils.nanoTime();
        }

        // The factor 2 makes the simulation run twice as fast as real time; at 60 fps a frame adds
        // about 0.0333, roughly one step.
        accumulator += 2.0f * deltaTime  ;

        // Above 20 fps the world takes fixed steps; at 20 fps or below it takes one step of
        // variable length.
        if ( Gdx.graphics.getFramesPerSecond() > 20 )
        {
            // fixed time steps, the remainder is carried over to the next frame
            float steps = 0.033333335f;

            // Subtracting one step before the loop and adding it back after it keeps a remainder
            // in (0, step]. For an accumulator of 0.05 this runs one step and carries 0.0167; for
            // 0.02 it runs no step and carries 0.02.
            accumulator-=steps;
            while ( accumulator>0 )
            {
                // Uses 8 velocity, 3 position and 3 particle iterations.
                world.step(steps, 8, 3,3);
                accumulator-=steps;
            }

            accumulator+= steps;
        }
        else
        {
            // Steps the whole accumulated time at once, with particle iterations chosen by the
            // particle system for that length, then clears the accumulator.
            world.step(accumulator, 8, 3, fluidWorld.getParticleSystem().calculateReasonableParticleIterations(accumulator));
            accumulator = 0;
        }

        // Game objects update after physics, so they see this frame's bodies and particles.
        for(Door e : doors)
        {
            e.update(deltaTime);
        }
        actionButton.update(deltaTime);

        for(Tank t : tanks)
        {
            t.update(deltaTime);
        }

        fluidWorld.update(deltaTime);
    }

    /**
     * Calls begin() and end() itself, so the caller must not already have the batch open.
     */
    public void draw(SpriteBatch batch){
        batch.begin();

        // All pipe outlines go down before any pipe fill, so the fills cover the outlines where
        // pipes meet.
        for(Pipe p : pipes)
        {
            p.drawOutline(batch);
        }
        for(Pipe p : pipes)
        {
            p.drawFill(batch);
        }
        drawFrame(batch);
        for(Tank t : tanks)
        {
            t.draw(batch);
        }

        // Passage edges come after the tank bodies, and tank water comes after the edges. Passage
        // fills and then the button are drawn on top.
        for(PipeSegment p : passages)
        {
            p.drawEdges(batch);
        }
        for(Tank t : tanks)
        {
            t.drawWater(batch);
        }

        for(PipeSegment p : passages)
        {
            p.drawFill(batch);
        }

        actionButton.draw(batch);

        batch.end();
    }

    /**
     * Drawn as a separate pass above draw(); it also opens and closes the batch itself.
     */
    public void drawOverlay(SpriteBatch batch)
    {

        batch.begin();

        for(Door d : doors)
        {
            d.draw(batch);
        }

        for(Tank t : tanks)
        {
            t.drawIndicators(batch);
        }
        drawValves(batch);

        batch.end();
    }

    public void drawFluid(SpriteBatch batch)
    {
        // Unlike the other draw methods, this does not call begin() or end() on the batch here.
        fluidWorld.render(batch);
    }

    public void drawFrame(SpriteBatch batch)
    {
        batch.setColor(Color.WHITE);

        // Left and right walls sit at x = 0 and x = view width, at mid-height. Each is as tall as
        // the view less one wall thickness plus 0.5, with every value run through
        // Helpers.scaleFloat.
        Helpers.drawRotatedRegion( batch,
                Assets.instance.pipes.wallVertical,
                Helpers.scaleFloat(0), Helpers.scaleFloat(Config.view.height / 2f),
                Helpers.scaleFloat(Config.wallThickness),
                Helpers.scaleFloat(Config.view.height - Config.wallThickness + 0.5f), 0);
        Helpers.drawRotatedRegion( batch,
                Assets.instance.pipes.wallVertical,
                Helpers.scaleFloat(Config.view.width), Helpers.scaleFloat(Config.view.height / 2f),
                Helpers.scaleFloat(Config.wallThickness),
                Helpers.scaleFloat(Config.view.height - Config.wallThickness + 0.5f), 0);

        // Bottom and top walls sit at y = 0 and y = view height, at mid-width, sized the same way
        // along x.
        Helpers.drawRotatedRegion( batch,
                Assets.instance.pipes.wallHorizontal,
                Helpers.scaleFloat(Config.view.width / 2f), Helpers.scaleFloat(0),
                Helpers.scaleFloat(Config.view.width - Config.wallThickness + 0.5f),
                Helpers.scaleFloat(Config.wallThickness), 0);
        Helpers.drawRotatedRegion( batch,
                Assets.instance.pipes.wallHorizontal,
                Helpers.scaleFloat(Config.view.width / 2f), Helpers.scaleFloat(Config.view.height),
                Helpers.scaleFloat(Config.view.width - Config.wallThickness + 0.5f),
                Helpers.scaleFloat(Config.wallThickness), 0);

        // One corner region is drawn at top-left, bottom-left, top-right and bottom-right, turned
        // by 0, π/2, 3π/2 and π radians respectively.
        Helpers.drawRotatedRegion( batch,
                Assets.instance.pipes.wallCorner,
                Helpers.scaleFloat(0), Helpers.scaleFloat(Config.view.height),
                Helpers.scaleFloat(Config.wallThickness),
                Helpers.scaleFloat(Config.wallThickness), 0);
        Helpers.drawRotatedRegion( batch,
                Assets.instance.pipes.wallCorner,
                Helpers.scaleFloat(0), Helpers.scaleFloat(0),
                Helpers.scaleFloat(Config.wallThickness),
                Helpers.scaleFloat(Config.wallThickness), (float) Math.PI / 2f);
        Helpers.drawRotatedRegion( batch,
                Assets.instance.pipes.wallCorner,
                Helpers.scaleFloat(Config.view.width), Helpers.scaleFloat(Config.view.height),
                Helpers.scaleFloat(Config.wallThickness),
                Helpers.scaleFloat(Config.wallThickness), (float) Math.PI * 3f / 2f);
        Helpers.drawRotatedRegion( batch,
                Assets.instance.pipes.wallCorner,
                Helpers.scaleFloat(Config.view.width), Helpers.scaleFloat(0),
                Helpers.scaleFloat(Config.wallThickness),
                Helpers.scaleFloat(Config.wallThickness), (float) Math.PI);

        // Leaves the batch colour white for the passes that follow.
        batch.setColor(Color.WHITE);
    }

    public void drawValves(SpriteBatch batch)
    {
        for(Valve v : valves)
        {
            v.draw(batch);
        }
    }

    public Boolean checkComplete()
    {
        // Once complete, the method returns at once, so the time stamp and vibration happen a
        // single time.
        if(completed)
        {
            return true;
        }

        // Only a tank for which isOverflowing() is true and whose fill level is at or below
        // Config.fillTolerance blocks completion. With no tanks, the level completes on the first
        // call.
        for (Tank t : tanks)
        {
            if (t.isOverflowing() && t.getFillLevel() <= Config.fillTolerance)
                    return false;
        }

        // Both time stamps come from TimeUtils.nanoTime(), so completedTime minus startTime gives
        // the play time in nanoseconds.
        completedTime = TimeUtils.nanoTime();
        completed = true;
        // Vibrates for 100 ms.
        Gdx.app.getInput().vibrate(100);

        return true;
    }

    // DOORS

    public void pushDoor(Door door) {
        // The pushed door moves first, and then the rest of its colour group follows. The lookup
        // key is getColorIndex(), so the group is found only when that value equals the absolute
        // color_id used to build doorsByColor.
        door.push();

        if (doorsByColor.containsKey(door.getColorIndex())) {
            for (Door other : doorsByColor.get(door.getColorIndex())) {
                // Skips the pushed door itself so it is not pushed twice.
                if (door.equals(other)) continue;
                other.push();
            }
        }
    }

    // TANKS

    public void createTanks()
    {
        for(RectangleMapObject mapObject : Assets.instance.map.getLayers().get("tanks").getObjects().getByType(RectangleMapObject.class))
        {
            Rectangle bounds = mapObject.getRectangle();

            // Pooled list holding four flags, one for each of c_0 to c_3, true when that property
            // is present.
            ArrayList<Boolean> openSides = Helpers.arrayListPool.obtain();
            openSides.clear();
            for(Integer i = 0; i < 4; i++)
            {
                openSides.add(mapObject.getProperties().containsKey("c_" + i.toString()));
            }

            ArrayList<Integer> linkedDoors = Helpers.arrayListPool.obtain();
            linkedDoors.clear();
            // The "t" property lists the indices of linked doors joined by "-", so "3-7" gives
            // [3, 7]. A piece that is not a number throws NumberFormatException.
            if(mapObject.getProperties().containsKey("t"))
            {
                for(String id : ((String)mapObject.getProperties().get("t")).split("-"))
                {
                    // Integer.valueOf throws NumberFormatException on an empty piece, such as one
                    // left by a trailing "-".
                    linkedDoors.add(Integer.valueOf(id));
                }
            }

            Tank e = Helpers.tankPool.obtain();
            // The map object's name is the tank id and must parse as an integer. A missing "fill"
            // property yields null here.
            e.reset( this, Integer.valueOf(mapObject.getName()),
                     (Boolean) mapObject.getProperties().get("fill"), bounds, openSides, linkedDoors );
            tanks.add(e);
            tanksById.put(Integer.valueOf(mapObject.getName()), e);

            if(mapObject.getProperties().containsKey("guide"))
            {
                e.getBounds().getCenter(tankGuide);
            }

            // Both lists go back to the pool after reset() and may be handed out again on the next
            // pass of this loop.
            Helpers.arrayListPool.free(openSides);
            Helpers.arrayListPool.free(linkedDoors);
        }
    }

    public void createPassages()
    {
        for(RectangleMapObject mapObject : Assets.instance.map.getLayers().get("passages").getObjects().getByType(RectangleMapObject.class))
        {
            Rectangle bounds = mapObject.getRectangle();
            PipeSegment v = Helpers.pipeSegmentPool.obtain();
            // The vertical, right and left flags depend only on whether each property is present,
            // not on its value.
            v.configure(this, bounds, mapObject.getProperties().containsKey("vertical"), mapObject.getProperties().containsKey("right"), mapObject.getProperties().containsKey("left"));
            passages.add(v);
        }
    }

    public void createCaps()
    {
        for(RectangleMapObject mapObject : Assets.instance.map.getLayers().get("caps").getObjects().getByType(RectangleMapObject.class))
        {
            Rectangle bounds = mapObject.getRectangle();
            Vector2 pos = Helpers.vector2Pool.obtain();
            // The door is positioned by the centre of its map rectangle.
            bounds.getCenter(pos);

            Door e = Helpers.doorPool.obtain();
            // init() receives the absolute color_id, or -1 when the property is absent. The id
            // property must be an Integer, or the cast throws.
            e.init(
                    this, (int) mapObject.getProperties().get("id"),
                    pos, bounds.width, bounds.height,
                    (String) mapObject.getProperties().get("direction"),
                    mapObject.getProperties().containsKey("color_id") ? Math.abs((Integer) mapObject.getProperties().get("color_id")) : -1
            );
            doors.add(e);
            doorsById.put((int) mapObject.getProperties().get("id"), e);

            // Returned to the pool right after init(), so the vector may be reused by later
            // obtains.
            Helpers.vector2Pool.free(pos);
            if (mapObject.getProperties().containsKey("guide"))
            {
                doorGuide.set(e.getClosedPosition());
            }

            if (mapObject.getProperties().containsKey("color_id")) {
                Integer colorId = (Integer) mapObject.getProperties().get("color_id");
                // a negative color id marks a door that starts open
                if (colorId < 0) {
                    colorId = -colorId;
                    e.open();
                }

                // A group's list is created when the first door of that colour is read.
                if (!doorsByColor.containsKey(colorId)) {
                    doorsByColor.put(colorId, new ArrayList<Door>());
                }
                doorsByColor.get(colorId).add(e);
            }
        }
    }

    // ACTION BUTTON

    private void createActionButton() {
        // Uses the first rectangle in the "valve" layer; with none, get(0) throws.
        final RectangleMapObject valveObj = Assets.instance.map.getLayers()
                .get("valve").getObjects().getByType(RectangleMapObject.class).get(0);
        actionButton = new ActionButton(this, valveObj.getRectangle());
    }

    // BOUNDARIES

    private void createBoundaries() {
        // The view is eight times the map's width and height properties, so a width of 20 gives
        // 160.
        Config.view.setSize(
            8 * (int) Assets.instance.map.getProperties().get("width"),
            8 * (int) Assets.instance.map.getProperties().get("height")
        );

        for (PolygonMapObject boundary : Assets.instance.map.getLayers().get("boundaries").getObjects().getByType(PolygonMapObject.class)) {
            // Create our body definition
            BodyDef groundBodyDef = Helpers.defaultBodyDef();
            groundBodyDef.type = BodyDef.BodyType.StaticBody;
            groundBodyDef.fixedRotation = true;
            // The body sits at the polygon's scaled position, and its fixture uses the
            // untransformed local vertices, so the position supplies the offset.
            groundBodyDef.position.set(
                    Helpers.scaleFloat(boundary.getPolygon().getX()),
                            Helpers.scaleFloat(boundary.getPolygon().getY())
            );
            groundBodyDef.linearVelocity.set(0,0);

            // Scale the boundary vertices into world units
            float[] points = new float[boundary.getPolygon().getVertices().length];
            boundary.getPolygon().getTransformedVertices();
            // Every coordinate, x and y alike, is scaled by the same Helpers.scaleFloat.
            for (int i = 0; i < boundary.getPolygon().getVertices().length; i ++) {
                points[i] = Helpers.scaleFloat(boundary.getPolygon().getVertices()[i]);
            }

            // Create a looped chain shape from the boundary vertices
            ChainShape groundBox = new ChainShape();
            // createLoop joins the last vertex back to the first, closing the outline.
            groundBox.createLoop(points);

            FixtureDef fixtureDef = new FixtureDef();
            fixtureDef.shape = groundBox;
            fixtureDef.restitution = Config.restitution;
            fixtureDef.friction = Config.friction;
            fixtureDef.density = Config.density;

            Body body = world.createBody(groundBodyDef);
            body.createFixture(fixtureDef);
            // The fixture keeps its own copy of the shape in Box2D, so the native ChainShape can
            // be disposed once the fixture exists.
            groundBox.dispose();
        }
    }


    // PIPES

    public void createPipes()
    {
        for(RectangleMapObject mapObject : Assets.instance.map.getLayers().get("pipes").getObjects().getByType(RectangleMapObject.class))
        {
            Rectangle bounds = mapObject.getRectangle();
            Vector2 pos = Helpers.vector2Pool.obtain();
            bounds.getCenter(pos);

            Pipe.PipeType type = Pipe.PipeType.fromCode((String) mapObject.getProperties().get("type"));
            Pipe p = Helpers.pipePool.obtain();

            int colorId;
            // color_id may be stored as text or as an integer. If it is absent, the cast gives
            // null and unboxing it into the int throws.
            if (mapObject.getProperties().get("color_id") instanceof String) {
                colorId = Integer.valueOf((String) mapObject.getProperties().get("color_id"));
            } else {
                colorId = (Integer) mapObject.getProperties().get("color_id");
            }

            // A LINE pipe takes its angle from its shape: 0° when wider than tall, and 90°
            // otherwise, square included. Other pipe types read "angle", which must be a float.
            if (type == Pipe.PipeType.LINE) {
                p.configure( this, pos, type, bounds.getWidth() > bounds.getHeight() ? 0f : 90f, colorId,
                        null
                );
            } else {
                p.configure( this, pos, type, (float) mapObject.getProperties().get("angle"), colorId,
                        null
                );
            }

            pipes.add(p);
            Helpers.vector2Pool.free(pos);
        }
    }

    // FLUID WORLD

    // Creates the fluid world at the action button, where the fluid originates from
    public void createFluidWorld()
    {
        // The source sits at the button's horizontal centre, 4 units below its bottom edge.
        final Vector2 position =  Helpers.vector2Pool.obtain().set(actionButton.getBounds().x + actionButton.getBounds().width / 2,
                actionButton.getBounds().y - 4);
        fluidWorld = new FluidWorld(this, position, 1f);
        // The pooled vector is returned once the FluidWorld constructor has run.
        Helpers.vector2Pool.free(position);
    }

    public void dispose()
    {
        // After this the world and fluid world cannot be used until reset() builds new ones.
        debugRenderer.dispose();
        world.dispose();
        fluidWorld.dispose();
    }

    // GETTERS SETTERS

    public World getWorld()
    {
        return world;
    }

    public Game getGame() {
        return this.game;
    }

    public ArrayList<Door> getDoors()
    {
        // Returns the board's own list, which reset() clears and refills.
        return doors;
    }

    public FluidWorld getFluidWorld()
    {
        return fluidWorld;
    }

    public ArrayList<Tank> getTanks() {
        return tanks;
    }

    public Boolean isReady() {
        return ready;
    }

    public void setReady(Boolean ready) {
        this.ready = ready;
    }

    /**
     * Null until the first update() after a reset.
     */
    public Long getStartTime() {
        return startTime;
    }

    public ActionButton getActionButton() {
        return actionButton;
    }

    public Map<Integer, Tank> getTanksById() {
        return tanksById;
    }

    /**
     * Null until checkComplete() first succeeds.
     */
    public Long getCompletedTime() {
        return completedTime;
    }

    public Integer getFilledCount() {
        return filledCount;
    }

    public Map<Integer, Door> getDoorsById() {
        return doorsById;
    }

    public Hud getHud() {
        return hud;
    }

    public Boolean isCompleted() {
        return completed;
    }

    public Boolean isGravityInverted() {
        // Set to true by reset() and changed only through the setter.
        return gravityInverted;
    }

    public void setGravityInverted(Boolean gravityInverted) {
        this.gravityInverted = gravityInverted;
    }

    /**
     * True while gravity pulls down, so water gathers at the bottom of the tanks.
     */
    public Boolean isTopSide() {
        return world.getGravity().y < 0;
    }

    /**
     * Sound cue of the flowing water: a valve sound while water pours, bubbles as tanks fill.
     */
    public static class Hud {
        /**
         * Lets show() and hide() act only when the state actually changes, so repeated calls
         * neither restart nor re-stop the valve sound.
         */
        private Boolean active = false;

        public void show() {
            if (!active) {
                active = true;
                Assets.instance.sounds.randomValveSound().play();
            }
        }

        public void hide() {
            if (active) {
                active = false;
                Assets.instance.sounds.stopValveSounds();
            }
        }

        public Boolean isActive() {
            return active;
        }

        public void pulse(float volume, float pitch, float pan) {
            ArrayList<Sound> bubbles = Assets.instance.sounds.bubbleSounds;
            // MathUtils.random with ints includes both ends, so every bubble sound in the list can
            // be picked.
            bubbles.get(MathUtils.random(0, bubbles.size() - 1)).play(volume, pitch, pan);
        }
    }

}
