/*
 * Models a sliding gate as a static Box2D box that moves between a closed position and an open
 * position. The open position is offset by the gate's width for left or right and by its height
 * for up or down, toward its side. init must run first: it creates the body, stores the scaled
 * closed position and starts CLOSED. push sets a velocity and the MOVING state, update moves the
 * body by that velocity with setTransform and snaps it to whichever end it passes, and open jumps
 * straight to the open end. draw renders the cap at the body's current position.
 */
package com.obraren.fillthetank.gate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.fluid.Board;

public class Door {


    /**
     * MOVING means push has set a velocity and update has not yet reached either end.
     */
    public enum DoorState
    {
        CLOSED,
        OPENED,
        MOVING;
    }

    private Board board;

    // Door
    private Body body;
    private Integer id;
    private String side;
    private DoorState state;
    private Float width;
    private Float height;
    /**
     * Slide velocity in scaled units per second; the body is static, so update applies it rather
     * than Box2D.
     */
    private Vector2 velocity = new Vector2();
    /**
     * Scaled closed position; the open end is derived from it and the door size each time it is
     * needed.
     */
    private Vector2 closedPosition = new Vector2();
    /**
     * A value of −1 draws no colored marker; any other value is looked up in Config.Palette.
     */
    private Integer colorIndex;

    /**
     * position, width and height are in unscaled units; closedPosition is stored scaled. side must
     * be "left", "right", "up" or "down". Any other value leaves open, push and update with no
     * effect beyond telling the game of the action.
     */
    public void init(Board board, Integer id, Vector2 position, Float width, Float height, String side, Integer colorIndex) {
        this.board = board;
        this.id = id;

        this.side = side;
        this.width = width;
        this.height = height;
        this.velocity.set(0, 0);
        this.colorIndex = colorIndex;

        // Create Door Body
        BodyDef bodyDef = Helpers.defaultBodyDef();
        // A static body does not respond to forces or gravity, so its only motion comes from
        // setTransform in open and update.
        bodyDef.type = BodyDef.BodyType.StaticBody;
        bodyDef.fixedRotation = true;
        bodyDef.position.set(position);
        Helpers.scaleVector(bodyDef.position);
        closedPosition.set(position);
        Helpers.scaleVector(closedPosition);
        bodyDef.linearVelocity.set(0, 0);
        bodyDef.gravityScale = 0;
        PolygonShape shape = new PolygonShape();
        // setAsBox takes half-extents, so halving gives a box of the full scaled width and height
        // centred on the body.
        shape.setAsBox(Helpers.scaleFloat(width / 2), Helpers.scaleFloat(height / 2), new Vector2(0, 0), 0);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.restitution = Config.RESTITUTION;
        fixtureDef.friction = Config.FRICTION;
        fixtureDef.density = Config.DENSITY;
        body = board.getWorld().createBody(bodyDef);
        body.createFixture(fixtureDef);
        // User data lets any code that holds the body get back to this Door.
        body.setUserData(this);
        // Box2D copies the shape into the fixture, so the native shape can be freed now.
        shape.dispose();

        setState(DoorState.CLOSED);
    }

    public void open() {
        if (side.equals("left")) {
            setState(DoorState.OPENED);
            // Example: for side left, closed x 10 and scaled width 2, the door jumps to x 8 with
            // no motion left.
            body.setTransform(closedPosition.x - Helpers.scaleFloat(width), closedPosition.y, 0);
            velocity.set(0,0);
        } else if (side.equals("right")) {
            setState(DoorState.OPENED);
            body.setTransform(closedPosition.x + Helpers.scaleFloat(width), closedPosition.y, 0);
            velocity.set(0,0);
        } else if (side.equals("up")) {
            setState(DoorState.OPENED);
            body.setTransform(closedPosition.x, closedPosition.y + Helpers.scaleFloat(height), 0);
            velocity.set(0,0);
        } else if (side.equals("down")) {
            setState(DoorState.OPENED);
            body.setTransform(closedPosition.x, closedPosition.y - Helpers.scaleFloat(height), 0);
            velocity.set(0,0);
        }
    }

    /**
     * Toggles the door: from OPENED it heads toward closed, from CLOSED toward open. While MOVING
     * it reverses direction mid-way. The game is told of the action for every side value.
     */
    public void push()
    {
        // Stopping first cuts off any click still playing, so each push starts the sound fresh.
        Assets.instance.sounds.clickSound4.stop();
        Assets.instance.sounds.clickSound4.play();
        // Opening moves toward the side (left −x, right +x, up +y, down −y) and closing moves
        // back. Pushing a door that is already MOVING negates its velocity and keeps it MOVING, so
        // update ends it at whichever end it reaches.
        if(side.equals("left")) {
            if(state == DoorState.OPENED) {
                this.velocity.set(Helpers.scaleFloat(Config.DOOR_SPEED),0);
                setState(DoorState.MOVING);
            }
            else if(state == DoorState.CLOSED) {
                this.velocity.set(-Helpers.scaleFloat(Config.DOOR_SPEED),0);
                setState(DoorState.MOVING);
            } else {
                this.velocity.set(-this.velocity.x,0);
            }
        } else if(side.equals("right")) {
            if(state == DoorState.OPENED) {
                this.velocity.set(-Helpers.scaleFloat(Config.DOOR_SPEED),0);
                setState(DoorState.MOVING);
            }
            else if(state == DoorState.CLOSED) {
                this.velocity.set(Helpers.scaleFloat(Config.DOOR_SPEED),0);
                setState(DoorState.MOVING);
            } else {
                this.velocity.set(-this.velocity.x,0);
            }
        } else if(side.equals("up")) {
            if(state == DoorState.OPENED) {
                this.velocity.set(0, -Helpers.scaleFloat(Config.DOOR_SPEED));
                setState(DoorState.MOVING);
            }
            else if(state == DoorState.CLOSED) {
                this.velocity.set(0, Helpers.scaleFloat(Config.DOOR_SPEED));
                setState(DoorState.MOVING);
            } else {
                this.velocity.set(0,-this.velocity.y);
            }
        } else if(side.equals("down")) {
            if(state == DoorState.OPENED) {
                this.velocity.set(0, Helpers.scaleFloat(Config.DOOR_SPEED));
                setState(DoorState.MOVING);
            }
            else if(state == DoorState.CLOSED) {
                this.velocity.set(0, -Helpers.scaleFloat(Config.DOOR_SPEED));
                setState(DoorState.MOVING);
            } else {
                this.velocity.set(0,-this.velocity.y);
            }
        }

        board.getGame().onActionPerformed(id);
    }

    public void update(float deltaTime) {
        // Position advances by velocity × deltaTime on every call; init, open and each snap below
        // zero the velocity when they settle the state, so a settled door stays put.
        body.setTransform(body.getPosition().mulAdd(velocity, deltaTime), 0);
        if(state == DoorState.MOVING) {
            // The comparisons are strict, so a door just leaving an end is not snapped back to it.
            // Example: side left, closed x 10, scaled width 2, velocity −3 and deltaTime 0.5; x
            // goes 10 → 8.5 → 7, and since 7 < 8 it is clamped to 8 and set OPENED.
            if (side.equals("left")) {
                if (body.getPosition().x > closedPosition.x) {
                    setState(DoorState.CLOSED);
                    body.setTransform(closedPosition, 0);
                    velocity.set(0, 0);
                } else if (body.getPosition().x < closedPosition.x - Helpers.scaleFloat(width)) {
                    setState(DoorState.OPENED);
                    body.setTransform(closedPosition.x - Helpers.scaleFloat(width), closedPosition.y, 0);
                    velocity.set(0, 0);
                }
            } else if (side.equals("right")) {
                if (body.getPosition().x < closedPosition.x) {
                    setState(DoorState.CLOSED);
                    body.setTransform(closedPosition, 0);
                    velocity.set(0, 0);
                } else if (body.getPosition().x > closedPosition.x + Helpers.scaleFloat(width)) {
                    setState(DoorState.OPENED);
                    body.setTransform(closedPosition.x + Helpers.scaleFloat(width), closedPosition.y, 0);
                    velocity.set(0, 0);
                }
            } else if (side.equals("up")) {
                if (body.getPosition().y < closedPosition.y) {
                    setState(DoorState.CLOSED);
                    body.setTransform(closedPosition, 0);
                    velocity.set(0, 0);
                } else if (body.getPosition().y > closedPosition.y + Helpers.scaleFloat(height)) {
                    setState(DoorState.OPENED);
                    body.setTransform(closedPosition.x, closedPosition.y + Helpers.scaleFloat(height), 0);
                    velocity.set(0, 0);
                }
            } else if (side.equals("down")) {
                if (body.getPosition().y > closedPosition.y) {
                    setState(DoorState.CLOSED);
                    body.setTransform(closedPosition, 0);
                    velocity.set(0, 0);
                } else if (body.getPosition().y < closedPosition.y - Helpers.scaleFloat(height)) {
                    setState(DoorState.OPENED);
                    body.setTransform(closedPosition.x, closedPosition.y - Helpers.scaleFloat(height), 0);
                    velocity.set(0, 0);
                }
            }
        }
    }

    public void draw(SpriteBatch batch) {
        batch.setColor(Color.WHITE);
        // Shadow and cap are fixed multiples of the door size and are centred on the body, so they
        // follow it while it slides.
        Helpers.drawRotatedRegion(batch, Assets.instance.pipes.capShadow, body.getPosition().x, body.getPosition().y, Helpers.scaleFloat(width * 1.6953125f), Helpers.scaleFloat(height * 1.6953125f), 0);
        Helpers.drawRotatedRegion(batch, Assets.instance.pipes.cap, body.getPosition().x, body.getPosition().y, Helpers.scaleFloat(width * 1.1328125f), Helpers.scaleFloat(height * 1.1328125f), 0);
        // Marker of 8 unscaled units, tinted from the palette; the batch color is reset to white
        // afterwards so later draws are not tinted.
        if(colorIndex != -1) {
            batch.setColor(Config.Palette.fromIndex(colorIndex).color);
            Helpers.drawRotatedRegion(batch, Assets.instance.pipes.circle, body.getPosition().x, body.getPosition().y, Helpers.scaleFloat(8f), Helpers.scaleFloat(8f), 0);
        }
        batch.setColor(Color.WHITE);
    }

    public Float getWidth() {
        return width;
    }

    public Body getBody() {
        return body;
    }

    public DoorState getState() {
        return state;
    }

    public void setState(DoorState state) {
        this.state = state;
    }

    /**
     * Returns the field itself, so changing this vector moves both ends of the slide.
     */
    public Vector2 getClosedPosition() {
        return closedPosition;
    }

    public Integer getColorIndex() {
        return colorIndex;
    }

    public Integer getId() {
        return id;
    }
}
