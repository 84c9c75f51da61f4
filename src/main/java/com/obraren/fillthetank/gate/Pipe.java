/*
 * Draws a single pipe piece in one of four shapes at a stored position and rotation. configure
 * copies in the shape, the position, the rotation in degrees and a palette index, and the two draw
 * methods then read those fields. drawOutline draws a white stroke region sized per shape.
 * drawFill draws a fill tinted by the palette color, then an untinted highlight region of the same
 * size on top. Both leave the batch color white, and configure must run before either, since type,
 * rotation and colorIndex start null.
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

/**
 * Pipe piece drawn as an outline and a tinted fill
 */
public class Pipe {

	/**
	 * Shape of a piece, each carrying a one-letter code that fromCode maps back to its constant.
	 */
	public static enum PipeType {
		LINE("l"),
		HALF_LINE("h"),
		ELBOW("e"),
		TEE("t");

		public String code;
		PipeType(String code) { this.code = code; }

		/**
		 * Matches the four codes exactly and case-sensitively, so "e" gives ELBOW while "E" or any
		 * other string gives null, which callers must handle; a null code throws from code.equals.
		 */
		public static PipeType fromCode(String code) {
			if (code.equals("l")) return PipeType.LINE;
			if (code.equals("h")) return PipeType.HALF_LINE;
			if (code.equals("e")) return PipeType.ELBOW;
			if (code.equals("t")) return PipeType.TEE;
			return null;
		}
	}

	private Board level;

	private PipeType type;
	private Vector2 position = new Vector2();
	private Float rotation;
	private Boolean filled;
	private Integer colorIndex;

	/**
	 * Position is copied into this piece's own vector by set, so the caller may reuse its argument
	 * afterwards; rotation stays in degrees and is converted to radians only at draw time.
	 */
	public void configure(Board level, Vector2 position, PipeType type, Float rotation, Integer colorIndex, Boolean filled) {
		this.level = level;
		this.position.set(position);
		this.rotation = rotation;
		this.type = type;
		this.colorIndex = colorIndex;
		this.filled = filled;
	}

	/**
	 * Picks the stroke region and size from the type; a type outside the four branches, or null,
	 * draws nothing but still ends with the color reset.
	 */
	public void drawOutline(SpriteBatch batch) {
		batch.setColor(Color.WHITE);

		// The elbow stroke is moved by an offset that depends on rotation before drawing, while
		// the other shapes draw at position unchanged.
		if (type == PipeType.ELBOW) {
			float width = Helpers.scaleFloat(24);
			float height = Helpers.scaleFloat(24);
			float x = 0, y = 0;

			// Rotation is a Float, so each case accepts anything within 0.01 of its quarter turn
			// rather than testing equality; a rotation that matches none leaves x and y at 0
			// before the shift below.
			if (Math.abs(rotation - 0) < 0.01) {
				x = position.x - 5;
				y = position.y - 8;
			}
			else if (Math.abs(rotation - 90) < 0.01) {
				x = position.x - 5;
				y = position.y - 5;
			}
			else if (Math.abs(rotation - 180) < 0.01) {
				x = position.x - 8;
				y = position.y - 5;
			}
			else if (Math.abs(rotation - 270) < 0.01 ) {
				x = position.x - 8;
				y = position.y - 8;
			}

			// Shift to the outline's draw position
			x += 6.5f;
			// Worked example: rotation 90 at position (100, 50) gives (95, 45) from the branch
			// above, then (101.5, 51.5) here, and that point is then scaled.
			y += 6.5f;

			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.elbowStroke,
					Helpers.scaleFloat(x), Helpers.scaleFloat(y), width, height, rotation * MathUtils.degreesToRadians);
		}
		else if (type == PipeType.LINE) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.pipeStroke,
					Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y), Helpers.scaleFloat(58.4f), Helpers.scaleFloat(31.2f), rotation * MathUtils.degreesToRadians);
		}
		else if (type == PipeType.HALF_LINE) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.halfPipeStroke,
					Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y), Helpers.scaleFloat(36f), Helpers.scaleFloat(30.8f), rotation * MathUtils.degreesToRadians);
		}
		else if (type == PipeType.TEE) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.teeStroke,
					Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y), Helpers.scaleFloat(60.7f), Helpers.scaleFloat(56.3f), rotation * MathUtils.degreesToRadians);
		}

		batch.setColor(Color.WHITE);
	}

	public void drawFill(SpriteBatch batch) {
		// Everything drawn until the reset below takes the palette color at colorIndex as its
		// tint.
		batch.setColor(Config.Palette.fromIndex(colorIndex).color);

		if (type == PipeType.ELBOW) {
			// Fill, tinted to color
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.elbow,
					Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y), Helpers.scaleFloat(Config.elbowSize.x), Helpers.scaleFloat(Config.elbowSize.y), rotation * MathUtils.degreesToRadians);

			// Resetting to white makes the highlight keep its own colors instead of taking the
			// tint.
			batch.setColor(Color.WHITE);

			// Untinted highlight on top
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.elbowShadow,
					Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y), Helpers.scaleFloat(Config.elbowSize.x), Helpers.scaleFloat(Config.elbowSize.y), rotation * MathUtils.degreesToRadians);
		}
		else if (type == PipeType.LINE) {
			// Fill, tinted to color
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.pipe,
					Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y), Helpers.scaleFloat(Config.lineSize.x), Helpers.scaleFloat(Config.lineSize.y), rotation * MathUtils.degreesToRadians);


			batch.setColor(Color.WHITE);

			// Untinted highlight on top
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.pipeShadow,
					Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y), Helpers.scaleFloat(Config.lineSize.x), Helpers.scaleFloat(Config.lineSize.y), rotation * MathUtils.degreesToRadians);
		}
		else if (type == PipeType.HALF_LINE) {
			// Fill, tinted to color
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.halfPipe,
					Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y), Helpers.scaleFloat(Config.lineSize.x / 2), Helpers.scaleFloat(Config.lineSize.y), rotation * MathUtils.degreesToRadians);

			batch.setColor(Color.WHITE);

			// Untinted highlight on top
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.halfPipeShadow,
					Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y), Helpers.scaleFloat(Config.lineSize.x / 2), Helpers.scaleFloat(Config.lineSize.y), rotation * MathUtils.degreesToRadians);
		}
		else if (type == PipeType.TEE) {
			// Fill, tinted to color
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.tee,
					Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y), Helpers.scaleFloat(Config.teeSize.x), Helpers.scaleFloat(Config.teeSize.y), rotation * MathUtils.degreesToRadians);

			batch.setColor(Color.WHITE);

			// Untinted highlight on top
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.teeShadow,
					Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y), Helpers.scaleFloat(Config.teeSize.x), Helpers.scaleFloat(Config.teeSize.y), rotation * MathUtils.degreesToRadians);
		}

		// Leaves the batch white for whatever draws next, including when no branch matched.
		batch.setColor(Color.WHITE);
	}
}
