/*
 * Models a colored marker that circles the outline of a square centered on a point. update
 * advances an angle in degrees by speed times elapsed time. draw maps that angle onto a point on
 * the square's edge. isFinished reports when the accumulated angle passes a fixed limit. init must
 * run before the other methods, because the boxed fields start null.
 */
package com.obraren.fillthetank.gate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.fluid.Board;

public class Projectile {

    // Attributes

    private Board board;
    private Vector2 position = new Vector2();
    private Float size;
    private Integer    colorIndex;
    private Float      travel;
    private Float      speed;


    // Initialization

    public void init(Board board,
                     Vector2  position,
                     Float    size,
                     Integer  colorIndex,
                     Float    travel,
                     Float    speed) {

        this.board = board;
        this.position.set(position);
        // The stored size is padded by Config.SIZE_PADDING, so the square traced around position
        // is larger than the size passed in.
        this.size = size + Config.SIZE_PADDING;
        this.colorIndex = colorIndex;
        this.travel = travel;
        this.speed = speed;
    }


    // Updating

    public void update(float deltaTime) {

        // travel is never wrapped here; draw takes it modulo 360. For example, speed 90 with
        // deltaTime 0.5 adds 45.
        travel += speed * deltaTime;
    }


    public Boolean isFinished() {

        // The check uses the unwrapped total, so a marker starting at 0 with speed 100 finishes
        // after about 4.95 s.
        return travel > 495f;
    }


    // Drawing

    public void draw(SpriteBatch batch) {

        // Determining sprite position

        float offX = 0f;
        float offY = 0f;

        batch.setColor(Config.Palette.fromIndex(colorIndex).color);

        float angle = travel % 360f;

        // Each branch places the sprite on one side of the square and slides it along that side
        // with tan. For example, at 45 degrees the next branch gives x + size/2 and y + size/2,
        // which is the corner.
        if (angle < 45 || angle >= 315) {

            // For example, size 20 and angle 30 give offX = x + 10 and offY = y + 10 * tan 30,
            // about y + 5.77.
            offX = position.x + size / 2;
            offY = (float)(position.y + (size / 2) * Math.tan(angle * MathUtils.degreesToRadians));
        }

        if (angle < 135 && angle >= 45) {

            // At 90 degrees tan is very large, so offX lands almost exactly on x, the middle of
            // the top side.
            offX = (float)(position.x + (size / 2) / Math.tan(angle * MathUtils.degreesToRadians));
            offY = position.y + size / 2;
        }

        if (angle < 225 && angle >= 135) {

            offX = position.x - size / 2;
            offY = (float)(position.y - (size / 2) * Math.tan(angle * MathUtils.degreesToRadians));
        }

        if (angle < 315 && angle >= 225) {

            offX = (float)(position.x - (size / 2) / Math.tan(angle * MathUtils.degreesToRadians));
            offY = position.y - size / 2;
        }

        Helpers.drawRotatedRegion(batch,
                Assets.instance.pipes.wink,
                Helpers.scaleFloat(offX),
                Helpers.scaleFloat(offY),
                Helpers.scaleFloat(15),
                Helpers.scaleFloat(15),
                0);

        // Resets the tint so later draws with this batch are not colored.
        batch.setColor(Color.WHITE);
    }
}
