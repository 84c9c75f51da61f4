package com.obraren.fillthetank.gate;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.utils.ao;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.fluid.Board;

/**
 * Draws the action button and fires the level's action from update whenever the action key reads
 * as pressed.
 */
public class ActionButton {

    private Board    game;
    private o      bounds       = new o();
    private Long             lastPressTime = 0L;

    // Constructor

    public ActionButton(Board game, o bounds) {
        this.game = game;
        this.bounds.a(bounds);
        // The field starts at 0L but is cleared here, so lastPressTime stays null until update
        // first sees a press; readers must handle null.
        lastPressTime = null;

    }

    // Updating

    public void update(float deltaTime) {

        if (game.getGame().getHud().isTouchOverBlock()) {
            game.getFluidWorld().spawnParticles();
            lastPressTime = ao.a();
            // This runs on every update in which the key reports pressed, so the action fires once
            // per such call. The pointer is set to -1 only after the action and timestamp.
            game.getGame().onActionPerformed(-1);
        }
    }


    public void draw(k batch) {

        batch.a(b.a);

        if (game.getGame().getHud().isTouchOverBlock()) {

            // Both textures use the same 57-unit square (2 + 55), so switching state never changes
            // the button's footprint. GameRenderer's 57-unit highlight around the button matches
            // it.
            Helpers.drawRotatedRegion(batch,
                    Assets.instance.pipes.valvePressed,
                    Helpers.scaleFloat(bounds.a() + bounds.c() / 2),
                    Helpers.scaleFloat(bounds.b() + bounds.d() / 2),
                    Helpers.scaleFloat(2f + 55f),
                    Helpers.scaleFloat(2f + 55f),
                    0);
        } else {
            Helpers.drawRotatedRegion(batch,
                    Assets.instance.pipes.valveUnpressed,
                    Helpers.scaleFloat(bounds.a() + bounds.c() / 2),
                    Helpers.scaleFloat(bounds.b() + bounds.d() / 2),
                    Helpers.scaleFloat(2f + 55f),
                    Helpers.scaleFloat(2f + 55f),
                    0);
        }
    }

    public o getBounds() {
        return bounds;
    }
}
