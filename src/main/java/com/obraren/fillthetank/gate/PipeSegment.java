/*
 * Draws one straight stretch of a feeder passage from a rectangle stored by configure. drawFill
 * paints the passage region over the whole rectangle, and drawEdges adds stroke strips along two
 * opposite sides plus optional end caps. The flipped flag picks whether the strips run vertically
 * on the left and right or horizontally on the bottom and top, and topEnd and bottomEnd add caps
 * only on unflipped segments. Every draw passes a center point and a size with rotation 0.
 */
package com.obraren.fillthetank.gate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.fluid.Board;

/**
 * Segment of the tank's feeder pipe
 */
public class PipeSegment {

	private Board level;

	private Rectangle bounds = new Rectangle();
	private Boolean flipped;
	private Boolean topEnd, bottomEnd;

	// Bounds are normal - not changed for flipped actors.
	public void configure(Board level, Rectangle bounds, Boolean flipped, Boolean topEnd, Boolean bottomEnd) {
		this.level = level;

		// The values are copied, so later changes to the caller's rectangle do not move this
		// segment.
		this.bounds.set(bounds);

		this.flipped = flipped;
		this.topEnd = topEnd;
		this.bottomEnd = bottomEnd;
	}

	/**
	 * Flipped segments get edge strips on the getX() and getX()+getWidth() sides, and others on the
	 * getY() and getY()+getHeight() sides. Each strip is pipeWidth/2 thick and sits pipeWidth/4 outside the bounds.
	 */
	public void drawEdges(SpriteBatch batch) {
		batch.setColor(Color.WHITE);

		// Top/left side
		if (flipped) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageVStroke,
					Helpers.scaleFloat(bounds.getX() - Config.pipeWidth /4), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2), Helpers.scaleFloat(Config.pipeWidth/2),
					Helpers.scaleFloat(bounds.getHeight()), 0);
		}
		else {
			// Example: bounds (0, 0, 100, 20) with pipeWidth 20 center a 100 by 10 strip at (50,
			// -5), just below the bounds.
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageHStroke,
					Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2), Helpers.scaleFloat(bounds.getY() - Config.pipeWidth / 4), Helpers.scaleFloat(bounds.getWidth()),
					Helpers.scaleFloat(Config.pipeWidth/2), 0);
		}

		// Bottom/right side
		if (flipped) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageVStroke,
					Helpers.scaleFloat(bounds.getX() + bounds.getWidth() + Config.pipeWidth / 4), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2), Helpers.scaleFloat(Config.pipeWidth/2),
					Helpers.scaleFloat(bounds.getHeight()), 0);
		}
		else {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageHStroke,
					Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() + Config.pipeWidth / 4), Helpers.scaleFloat(bounds.getWidth()),
					Helpers.scaleFloat(Config.pipeWidth/2), 0);
		}

		// Draw the right end of the pipe
		if (!flipped && topEnd) {
			// Cap on the right end of an unflipped segment, one pipeWidth taller than the bounds
			// so it also covers the ends of both horizontal strips; with height 20 and pipeWidth
			// 20 it is 40 tall around the middle, spanning -10 to 30 exactly as the strips do.
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageVStroke,
					Helpers.scaleFloat(bounds.getX() + bounds.getWidth() + Config.pipeWidth / 4), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2), Helpers.scaleFloat(Config.pipeWidth/2),
					Helpers.scaleFloat(bounds.getHeight() + Config.pipeWidth), 0);
		}

		// Draw the left end of the pipe
		if (!flipped && bottomEnd) {
			// The same cap on the left end, placed where the flipped left strip goes.
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageVStroke,
					Helpers.scaleFloat(bounds.getX() - Config.pipeWidth / 4), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2), Helpers.scaleFloat(Config.pipeWidth/2),
					Helpers.scaleFloat(bounds.getHeight() + Config.pipeWidth), 0);
		}
	}

	public void drawFill(SpriteBatch batch) {
		batch.setColor(Color.WHITE);

		// The passage covers exactly the bounds, centered on them, and takes no tint.
		Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passage,
				Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2),
				Helpers.scaleFloat(bounds.getWidth()), Helpers.scaleFloat(bounds.getHeight()), 0);
	}
}
