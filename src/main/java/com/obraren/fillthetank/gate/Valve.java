package com.obraren.fillthetank.gate;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.math.p;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;

/**
 * Valve sprite tinted to a palette color
 */
public class Valve {

	private p position;
	private Float width, height;
	private Integer colorIndex;

	public void draw(k batch) {

		// This draw is bracketed by two batch.a calls. The closing batch.a(b.a) is the same call
		// the other draw methods here start or end with.
		batch.a(Config.Palette.fromIndex(colorIndex).color);
		Helpers.drawRotatedRegion(batch, Assets.instance.pipes.valveUnpressed, Helpers.scaleFloat(position.d), Helpers.scaleFloat(position.e),
				Helpers.scaleFloat(width), Helpers.scaleFloat(height), 0);

		batch.a(b.a);
	}
}
