/*
 * Holds the game's global settings as static fields that code across the game reads: the screen
 * scale, colours, fade time, gravity, fixture values, fill thresholds and pipe sizes. Screens
 * overwrite the scale on show and resize. The level size and the camera limits are shared mutable
 * objects. View.setSize writes the level size and copies it into Bounds, so after a board is built
 * the two agree. Palette turns the integer colour ids of map data into colours by enum order.
 */
package com.obraren.fillthetank.config;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * Shared settings and the screen scale. Sizes are in map units unless a comment says otherwise.
 */
public class Config
{
   /**
    * Screen size over the 1440x2560 reference layout; every screen sets both on show and resize.
    */
   public static float scaleX = 1f;
   /**
    * Example: a 1080x1920 screen gives 1080 / 1440 = 0.75 and 1920 / 2560 = 0.75. Both stay 1
    * until a screen first shows.
    */
   public static float scaleY = 1f;

   /**
    * Loading screen world, in reference-layout pixels.
    */
   public static final Vector2 worldSize = new Vector2(1440f, 2560f);

   public static final Color backgroundColor = new Color(1f, 1f, 1f, 1f);
   public static final Color splashColor = new Color(1f, 1f, 1f, 1f);

   /**
    * Seconds a fade to or from black takes.
    */
   public static final float fadeDuration = 0.5f;

   /**
    * Physics creates one Settings with itself and hands out that same instance on every
    * getSettings call.
    */
   public static final Physics physics = new Physics();
   public static final float gravityScale = 1f;

   /**
    * Level size in map units, set when a board is built from its map.
    */
   public static final View view = new View();
   /**
    * How far the camera centre may go, in map units.
    */
   public static final Bounds bounds = new Bounds();
   /**
    * Highest level number that ships a map; the level after it is level 1.
    */
   public static final int lastLevel = 1;

   public static final float wallThickness = 8f;

   // Boundary fixtures
   public static final float restitution = 0f;
   public static final float friction = 0.2f;
   public static final float density = 1f;

   // Door fixtures
   public static final float RESTITUTION = 0f;
   public static final float FRICTION = 0.2f;
   public static final float DENSITY = 1f;
   /**
    * Door slide speed in map units per second.
    */
   public static final float DOOR_SPEED = 60f;

   public static final int PARTICLES_PER_TANK = 100;
   public static final int TANK_CAPACITY = 50;
   /**
    * A fill tank counts as filled when it holds more particles than this.
    */
   public static final int fillTolerance = 40;
   /**
    * Above this count a fill tank shows its check mark and pushes its linked open doors.
    */
   public static final int overflowLevel = 40;

   public static final float SIZE_PADDING = 4f;
   public static final float pipeWidth = 4f;
   public static final Vector2 lineSize = new Vector2(56f, 28f);
   public static final Vector2 elbowSize = new Vector2(21f, 21f);
   public static final Vector2 teeSize = new Vector2(58f, 53f);

   public static class Physics
   {
      private final Settings settings = new Settings();

      public Settings getSettings() { return settings; }
   }

   /**
    * getGravity builds a new vector on each call, so a caller can change it without affecting
    * other callers. A scale of 1 gives (0, -9.8), and a negative scale points it up.
    */
   public static class Settings
   {
      /**
       * Earth gravity pointing down, times the given scale.
       */
      public Vector2 getGravity(float scale) { return new Vector2(0f, -9.8f * scale); }
   }

   public static class View
   {
      public float width, height;

      /**
       * Setting the level size also moves the camera limits to it. For example, setSize(200, 300)
       * gives width 200 and height 300, and bounds maxX 200 and maxY 300.
       */
      public void setSize(int width, int height)
      {
         this.width = width;
         this.height = height;
         bounds.maxX = width;
         bounds.maxY = height;
      }
   }

   public static class Bounds
   {
      public float maxX, maxY;
   }

   /**
    * Map colour ids index this palette; trailColor is the palette index of the tank bubbles.
    */
   public enum Palette
   {
      WHITE(1f, 1f, 1f),
      RED(0.9f, 0.2f, 0.2f),
      ORANGE(1f, 0.6f, 0.1f),
      YELLOW(1f, 0.9f, 0.2f),
      GREEN(0.3f, 0.8f, 0.3f),
      BLUE(0.2f, 0.4f, 1f),
      PURPLE(0.6f, 0.3f, 0.9f),
      PINK(1f, 0.5f, 0.8f);

      public final Color color;
      /**
       * Every entry gets 0 here, so each one reports palette index 0, which is WHITE.
       */
      public final Integer trailColor = 0;

      Palette(float r, float g, float b) { color = new Color(r, g, b, 1f); }

      /**
       * The id is the entry's position in declaration order, 0 for WHITE up to 7 for PINK. An id
       * outside 0..7 throws ArrayIndexOutOfBoundsException, and a null id throws
       * NullPointerException when it is unboxed.
       */
      public static Palette fromIndex(Integer index) { return values()[index]; }

      /**
       * With eight entries this is 7, the highest id that fromIndex accepts.
       */
      public static Integer maxIndex() { return values().length - 1; }
   }
}
