package com.obraren.fillthetank.gate;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.math.p;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.fluid.Board;

/**
 * Pipe piece drawn as an outline and a tinted fill
 */
public class Pipe {

	public static enum PipeType {
		LINE("l"),
		HALF_LINE("h"),
		ELBOW("e"),
		TEE("t");

		public String code;
		PipeType(String code) { this.code = code; }

		/**
		 * A code with no match returns null, and a null code throws NullPointerException. A new
		 * PipeType needs its own line here as well.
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
	private p position = new p();
	private Float rotation;
	private Boolean filled;
	private Integer colorIndex;

	public void configure(Board level, com.badlogic.gdx.math.Vector2 position, PipeType type, Float rotation, Integer colorIndex, Boolean filled) {
		this.level = level;
		this.position.a(position);
		this.rotation = rotation;
		this.type = type;
		this.colorIndex = colorIndex;
		this.filled = filled;
	}

	public void drawOutline(k batch) {
		batch.a(b.a);

		// The rotation is unboxed throughout this method, so a null rotation throws
		// NullPointerException.
		if (type == PipeType.ELBOW) {
			float width = Helpers.scaleFloat(24);
			float height = Helpers.scaleFloat(24);
			float x = 0, y = 0;

			// Offsets exist only for rotations within 0.01 of 0, 90, 180 or 270. Any other angle
			// leaves x and y at 0 before the shift. For example, rotation 90 at position (100, 50)
			// gives (95, 45), then (101.5, 51.5).
			if (Math.abs(rotation - 0) < 0.01) {
				x = position.d - 5;
				y = position.e - 8;
			}
			else if (Math.abs(rotation - 90) < 0.01) {
				x = position.d - 5;
				y = position.e - 5;
			}
			else if (Math.abs(rotation - 180) < 0.01) {
				x = position.d - 8;
				y = position.e - 5;
			}
			else if (Math.abs(rotation - 270) < 0.01 ) {
				x = position.d - 8;
				y = position.e - 8;
			}

			// Shift to the outline's draw position
			x += 6.5f;
			y += 6.5f;

			// Here width and height were already scaled above, while x and y are scaled in this
			// call. Scaling them again would apply the factor twice.
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.elbowStroke,
					Helpers.scaleFloat(x), Helpers.scaleFloat(y), width, height, rotation * 0.017453292f);
		}
		else if (type == PipeType.LINE) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.pipeStroke,
					Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e), Helpers.scaleFloat(58.4f), Helpers.scaleFloat(31.2f), rotation * 0.017453292f);
		}
		else if (type == PipeType.HALF_LINE) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.halfPipeStroke,
					Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e), Helpers.scaleFloat(36f), Helpers.scaleFloat(30.8f), rotation * 0.017453292f);
		}
		else if (type == PipeType.TEE) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.teeStroke,
					Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e), Helpers.scaleFloat(60.7f), Helpers.scaleFloat(56.3f), rotation * 0.017453292f);
		}

		batch.a(b.a);
	}

	public void drawFill(k batch) {
		batch.a(Config.Palette.fromIndex(colorIndex).color);

		// The fill is drawn before the highlight, so the highlight lands over it.
		if (type == PipeType.ELBOW) {
			// Fill, tinted to color
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.elbow,
					Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e), Helpers.scaleFloat(Config.elbowSize.d), Helpers.scaleFloat(Config.elbowSize.e), rotation * 0.017453292f);

			batch.a(b.a);

			// Untinted highlight on top
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.elbowShadow,
					Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e), Helpers.scaleFloat(Config.elbowSize.d), Helpers.scaleFloat(Config.elbowSize.e), rotation * 0.017453292f);
		}
		else if (type == PipeType.LINE) {
			// Fill, tinted to color
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.pipe,
					Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e), Helpers.scaleFloat(Config.lineSize.d), Helpers.scaleFloat(Config.lineSize.e), rotation * 0.017453292f);


			batch.a(b.a);

			// Untinted highlight on top
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.pipeShadow,
					Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e), Helpers.scaleFloat(Config.lineSize.d), Helpers.scaleFloat(Config.lineSize.e), rotation * 0.017453292f);
		}
		else if (type == PipeType.HALF_LINE) {
			// Fill, tinted to color
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.halfPipe,
					Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e), Helpers.scaleFloat(Config.lineSize.d / 2), Helpers.scaleFloat(Config.lineSize.e), rotation * 0.017453292f);

			batch.a(b.a);

			// Untinted highlight on top
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.halfPipeShadow,
					Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e), Helpers.scaleFloat(Config.lineSize.d / 2), Helpers.scaleFloat(Config.lineSize.e), rotation * 0.017453292f);
		}
		else if (type == PipeType.TEE) {
			// Fill, tinted to color
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.tee,
					Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e), Helpers.scaleFloat(Config.teeSize.d), Helpers.scaleFloat(Config.teeSize.e), rotation * 0.017453292f);

			batch.a(b.a);

			// Untinted highlight on top
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.teeShadow,
					Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e), Helpers.scaleFloat(Config.teeSize.d), Helpers.scaleFloat(Config.teeSize.e), rotation * 0.017453292f);
		}

		batch.a(b.a);
	}
}
