/*
 * Holds one tank's rectangle, fill level and overflow flag for a Board, animates bubbles rising
 * from its center, and draws its shadow, outline, water and overflow markers. reset must run
 * before the other methods: it sets every state field, starts fillLevel at 0 and returns any live
 * bubbles to Helpers.projectilePool. update ages and recycles bubbles through that pool and adds
 * one when the timer check passes. setFillLevel is where the tank acts on the board: crossing
 * Config.overflowLevel upward pushes each listed door that is currently OPENED.
 */
package com.obraren.fillthetank.gate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.fluid.Board;

import java.util.ArrayList;

/**
 * Tank drawn with its water, bubbles and overflow indicators
 */
public class Tank {

	private Board level;
	private Integer id, fillLevel;
	private Rectangle bounds = new Rectangle();
	private Boolean overflowing;

	private Long lastBubbleTime;
	private ArrayList<Projectile> bubbles = new ArrayList<Projectile>();

	private ArrayList<Door> connections = new ArrayList<Door>();
	private ArrayList<Boolean> openSides = new ArrayList<Boolean>();
	private ArrayList<Integer> openIndices = new ArrayList<Integer>(); // door indices in level, handled when the tank overflows

	// Bounds should be normal (not flipped)
	public void reset(Board level, Integer id, Boolean overflowing, Rectangle bounds, ArrayList<Boolean> openSides, ArrayList<Integer> openIndices) {
		this.level = level;
		this.id = id;
		this.bounds.set(bounds);
		// Starting at 0 lets a later setFillLevel cross Config.overflowLevel again, and gives
		// setFillLevel a non-null value to compare, since unboxing a null Integer throws.
		this.fillLevel = 0;
		this.overflowing = overflowing;

		lastBubbleTime = 0L;

		// Bubbles go back to Helpers.projectilePool before the list is cleared; clearing first
		// would drop them without returning them.
		for (Projectile bubble : bubbles) {
			Helpers.projectilePool.free(bubble);
		}
		bubbles.clear();

		this.openSides.clear();
		this.openSides.addAll(openSides);
		this.openIndices.clear();
		this.openIndices.addAll(openIndices);
	}

	public void update(float dt) {
		// Update and remove bubbles
		for (int i = bubbles.size() - 1; i > -1; i--) {
			if (bubbles.get(i).isFinished()) {
				Helpers.projectilePool.free(bubbles.get(i));
				bubbles.remove(i);
			}
			else {
				bubbles.get(i).update(dt);
			}

		}

		// Release new bubbles slowly
		if (Helpers.nanosToSeconds(lastBubbleTime) > 5) {
			// The vector is borrowed from the pool and freed once init has been called.
			Vector2 point = Helpers.vector2Pool.obtain();
			bounds.getCenter(point);

			Projectile bubble = Helpers.projectilePool.obtain();
			bubble.init(level, point, bounds.getWidth(), Config.Palette.WHITE.trailColor, 315f, 180f);
			bubbles.add(bubble);

			Helpers.vector2Pool.free(point);

			lastBubbleTime = TimeUtils.nanoTime();
		}
	}

	public void draw(SpriteBatch batch) {
		batch.setColor(Color.WHITE);

		// The shadow is 1.34375 times the bounds less 0.5, so a 64-wide tank gives 85.5, and the
		// outline is 1.0625 times, giving 68; both are centered on the bounds and drawn beneath
		// the bubbles.
		Helpers.drawRotatedRegion(batch, Assets.instance.pipes.tankShadow,
				Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2), Helpers.scaleFloat(bounds.getWidth() * 1.34375f - 0.5f),
				Helpers.scaleFloat(bounds.getHeight() * 1.34375f - 0.5f), 0);

		Helpers.drawRotatedRegion(batch, Assets.instance.pipes.tankStroke,
				Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2), Helpers.scaleFloat(bounds.getWidth() * 1.06250f),
				Helpers.scaleFloat(bounds.getHeight() * 1.06250f), 0);

		for (Projectile bubble : bubbles) {
			bubble.draw(batch);
		}
	}

	public void drawWater(SpriteBatch batch) {
		batch.setColor(Color.WHITE);

		// Draw the interior water
		if (overflowing) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.tankFill,
					Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2), Helpers.scaleFloat(bounds.getWidth()), Helpers.scaleFloat(bounds.getHeight()), 0);
			batch.setColor(Color.WHITE);
		}
		else {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.tankUnfill,
					Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2), Helpers.scaleFloat(bounds.getWidth()), Helpers.scaleFloat(bounds.getHeight()), 0);
		}
	}

	public void drawIndicators(SpriteBatch batch) {
		// The dash line sits 16 units inside the top edge when level.isTopSide() and 16 inside the
		// bottom edge otherwise; its height is width times 17/512, so a 256-wide tank gives 8.5.
		if (overflowing && level.isTopSide()) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.dashLine,
					Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() - 16), Helpers.scaleFloat(bounds.getWidth()), Helpers.scaleFloat((bounds.getWidth() / 512) * 17), 0);
		}
		else if (overflowing && !level.isTopSide()) {
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.dashLine,
					Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2), Helpers.scaleFloat(bounds.getY() + 16), Helpers.scaleFloat(bounds.getWidth()), Helpers.scaleFloat((bounds.getWidth() / 512) * 17), 0);
		}

		// Draw the overflow marker once the fill level passes the limit
		if (overflowing && fillLevel > Config.overflowLevel) {
			// A 16 by 16 mark centered on the tank, shown only while fillLevel is strictly above
			// Config.overflowLevel.
			Helpers.drawRotatedRegion(batch, Assets.instance.pipes.checkMark,
					Helpers.scaleFloat(bounds.getX() + bounds.getWidth() / 2), Helpers.scaleFloat(bounds.getY() + bounds.getHeight() / 2), Helpers.scaleFloat(16), Helpers.scaleFloat(16), 0);
		}
	}

	public Integer getFillLevel() {
		return fillLevel;
	}

	public void setFillLevel(Integer fillLevel) {
		// If we just overflowed, act on the linked doors that are open
		if (this.fillLevel <= Config.overflowLevel && fillLevel > Config.overflowLevel) {
			for (Integer i : openIndices) {
				// openIndices are positions in level.getDoors(), looked up afresh on each
				// crossing.
				Door door = level.getDoors().get(i);
				// Only doors whose state is OPENED are passed to pushDoor.
				if (door.getState() == Door.DoorState.OPENED) {
					level.pushDoor(door);
				}
			}
		}

		this.fillLevel = fillLevel;
	}

	public Rectangle getBounds() {
		// Returns the tank's own rectangle rather than a copy, so a caller that changes it moves
		// the tank.
		return bounds;
	}

	public Boolean isOverflowing() {
		return overflowing;
	}

}
