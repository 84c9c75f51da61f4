package com.obraren.fillthetank.gate;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.math.o;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.fluid.Board;

/**
 * Segment of the tank's feeder pipe
 */
public class PipeSegment {

	/**
	 * The level is stored here but not read by any drawing method in this class.
	 */
	private Board level;

	private o bounds = new o();
	private Boolean flipped;
	private Boolean topEnd, bottomEnd;

	// Bounds are normal - not changed for flipped actors.
	public void configure(Board level, o bounds, Boolean flipped, Boolean topEnd, Boolean bottomEnd) {
		this.level = level;

		// The bounds field is the one object created with this segment; the caller's object is
		// never stored in its place.
		this.bounds.a(bounds);

		// These Boolean flags are unboxed in drawEdges, so a null value there throws
		// NullPointerException.
		this.flipped = flipped;
		this.topEnd = topEnd;
		this.bottomEnd = bottomEnd;
	}

	/**
	 * Flipped segments get edge strips on the a() and a()+c() sides, and others on the b() and
	 * b()+d() sides. Each strip is pipeWidth/2 thick and sits pipeWidth/4 outside the bounds.
	 */
	public void drawEdges(k batch) {
		batch.a(b.a);

		// Top/left side
		if (flipped) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageVStroke,
					Helpers.scaleFloat(bounds.a() - Config.pipeWidth /4), Helpers.scaleFloat(bounds.b() + bounds.d() / 2), Helpers.scaleFloat(Config.pipeWidth/2),
					Helpers.scaleFloat(bounds.d()), 0);
		}
		else {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageHStroke,
					Helpers.scaleFloat(bounds.a() + bounds.c() / 2), Helpers.scaleFloat(bounds.b() - Config.pipeWidth / 4), Helpers.scaleFloat(bounds.c()),
					Helpers.scaleFloat(Config.pipeWidth/2), 0);
		}

		// Bottom/right side
		if (flipped) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageVStroke,
					Helpers.scaleFloat(bounds.a() + bounds.c() + Config.pipeWidth / 4), Helpers.scaleFloat(bounds.b() + bounds.d() / 2), Helpers.scaleFloat(Config.pipeWidth/2),
					Helpers.scaleFloat(bounds.d()), 0);
		}
		else {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageHStroke,
					Helpers.scaleFloat(bounds.a() + bounds.c() / 2), Helpers.scaleFloat(bounds.b() + bounds.d() + Config.pipeWidth / 4), Helpers.scaleFloat(bounds.c()),
					Helpers.scaleFloat(Config.pipeWidth/2), 0);
		}

		// Draw the right end of the pipe
		if (!flipped && topEnd) {
			// The extra Config.pipeWidth of length matches the two half-width edge strips, one
			// past each side, so the cap closes them off.
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageVStroke,
					Helpers.scaleFloat(bounds.a() + bounds.c() + Config.pipeWidth / 4), Helpers.scaleFloat(bounds.b() + bounds.d() / 2), Helpers.scaleFloat(Config.pipeWidth/2),
					Helpers.scaleFloat(bounds.d() + Config.pipeWidth), 0);
		}

		// Draw the left end of the pipe
		if (!flipped && bottomEnd) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passageVStroke,
					Helpers.scaleFloat(bounds.a() - Config.pipeWidth / 4), Helpers.scaleFloat(bounds.b() + bounds.d() / 2), Helpers.scaleFloat(Config.pipeWidth/2),
					Helpers.scaleFloat(bounds.d() + Config.pipeWidth), 0);
		}
	}

	public void drawFill(k batch) {
		batch.a(b.a);

		Helpers.drawRotatedRegion(batch, Assets.instance.pipes.passage,
				Helpers.scaleFloat(bounds.a() + bounds.c() / 2), Helpers.scaleFloat(bounds.b() + bounds.d() / 2),
				Helpers.scaleFloat(bounds.c()), Helpers.scaleFloat(bounds.d()), 0);
	}
}
