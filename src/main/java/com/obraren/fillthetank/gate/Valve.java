package com.obraren.fillthetank.gate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;

/**
 * Valve sprite tinted to a palette color
 */
public class Valve {

	private Vector2 position;
	private Float width, height;
	private Integer colorIndex;

	public void draw(SpriteBatch batch) {

		// This draw is bracketed by two batch.setColor calls. The closing
		// batch.setColor(Color.WHITE) is the same call the other draw methods here start or end
		// with.
		batch.setColor(Config.Palette.fromIndex(colorIndex).color);
		Helpers.drawRotatedRegion(batch, Assets.instance.pipes.valveUnpressed, Helpers.scaleFloat(position.x), Helpers.scaleFloat(position.y),
				Helpers.scaleFloat(width), Helpers.scaleFloat(height), 0);

		batch.setColor(Color.WHITE);
	}
}
