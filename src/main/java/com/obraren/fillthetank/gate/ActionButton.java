/*
 * Draws a valve sprite centered on a fixed rectangle. On every update while the HUD reports a
 * touch over a block, it also spawns fluid particles, records the press time and notifies the
 * game. Both draw and update read the same HUD flag through the board, so the pressed sprite and
 * the particle spawning stay in step.
 */
package com.obraren.fillthetank.gate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.fluid.Board;

public class ActionButton {

    private Board    board;
    private Rectangle      bounds       = new Rectangle();
    private Long             lastPressTime = 0L;

    // Constructor

    public ActionButton(Board board, Rectangle bounds) {
        this.board = board;
        // set copies the rectangle's values, so later changes to the caller's rectangle don't move
        // the button.
        this.bounds.set(bounds);
        lastPressTime = null;

    }

    // Updating

    public void update(float deltaTime) {

        // This fires on every frame the touch stays over a block, so holding spawns particles each
        // frame, not once per press.
        if (board.getGame().getHud().isTouchOverBlock()) {
            board.getFluidWorld().spawnParticles();
            lastPressTime = TimeUtils.nanoTime();
            board.getGame().onActionPerformed(-1);
        }
    }


    public void draw(SpriteBatch batch) {

        batch.setColor(Color.WHITE);

        if (board.getGame().getHud().isTouchOverBlock()) {

            // Center of bounds, scaled; the sprite is 57 units square before scaling.
            Helpers.drawRotatedRegion(batch,
                    Assets.instance.pipes.valvePressed,
                    Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2),
                    Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2),
                    Helpers.scaleFloat(2f + 55f),
                    Helpers.scaleFloat(2f + 55f),
                    0);
        } else {
            Helpers.drawRotatedRegion(batch,
                    Assets.instance.pipes.valveUnpressed,
                    Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2),
                    Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2),
                    Helpers.scaleFloat(2f + 55f),
                    Helpers.scaleFloat(2f + 55f),
                    0);
        }
    }

    public Rectangle getBounds() {
        return bounds;
    }
}
