/*
 * Static helpers shared across the game: number formats, one reusable BodyDef, and object pools
 * for vectors, lists, rectangles, game objects and particles. It also converts pixels to world
 * units, measures elapsed time, and draws regions rotated about a corner or a centre through a
 * SpriteBatch. All of this state is shared, so pooled objects go back through free() and the
 * BodyDef must be used before the next defaultBodyDef() call.
 */
package com.obraren.fillthetank.assets;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.b;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.TimeUtils;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.gate.PipeSegment;
import com.obraren.fillthetank.gate.Pipe;
import com.obraren.fillthetank.gate.Tank;
import com.obraren.fillthetank.gate.Door;
import com.obraren.fillthetank.gate.Element;
import com.obraren.fillthetank.render.GameHud;
import com.obraren.fillthetank.gate.Projectile;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Helpers
{
   public final static String tag =  "b";

   //<editor-fold desc="Temporary objects">
   public static final DecimalFormat oneDecimal = new DecimalFormat("#.#");
   public static final DecimalFormat twoDecimals = new DecimalFormat("#.##");
   public static final DecimalFormat threeDecimals = new DecimalFormat("#.###");

   public static final BodyDef bodyDef = new BodyDef();
   /**
    * Returns the same shared bodyDef on each call, after resetting rotation, damping, sleep,
    * velocity and gravity scale; its type and position are not reset and keep whatever the
    * previous caller set.
    */
   public static BodyDef defaultBodyDef()
   {
      bodyDef.fixedRotation =  true;
      bodyDef.allowSleep = false;
      bodyDef.angularDamping =  0.0f;
      bodyDef.angularVelocity =  0.0f;
      bodyDef.linearDamping =  0.0f;
      bodyDef.awake = true;
      bodyDef.bullet = false;
      bodyDef.active = true;
      bodyDef.angle =  0.0f;
      bodyDef.gravityScale =  1.0f;
      bodyDef.linearVelocity.set(0.f,0.f);
      return bodyDef;
   }

   public static final Pool<Vector2> vector2Pool = new Pool<Vector2>()
   {
      @Override
      protected Vector2 newObject() { return new Vector2(); }
   };

   public static final Pool<ArrayList> arrayListPool = new Pool<ArrayList>()
   {
      @Override
      protected ArrayList newObject() { return new ArrayList(); }

      @Override
      public ArrayList obtain()
      {
         // ArrayList is not Pool.Poolable, so free() leaves its elements in place; clearing on
         // obtain ensures each caller gets an empty list.
         ArrayList list = super.obtain();
         list.clear();
         return list;
      }
   };

   public static final Pool<Rectangle> rectanglePool = new Pool<Rectangle>()
   {
      @Override
      protected Rectangle newObject() { return new Rectangle(); }
   };

   public static final Pool<b> colorPool = new Pool<b>()
   {
      @Override
      protected b newObject() { return new b(); }
   };

   public static final Pool<GameHud.Particle> particlePool = new Pool<GameHud.Particle>()
   {
      @Override
      protected GameHud.Particle newObject() { return new GameHud.Particle(); }
   };

   /**
    * Initial capacity 30; the tank, pipe segment and door pools use 10.
    */
   public static final Pool<Pipe> pipePool = new Pool<Pipe>(30)
   {
      @Override
      protected Pipe newObject() { return new Pipe(); }
   };

   public static final Pool<Tank> tankPool = new Pool<Tank>(10)
   {
      @Override
      protected Tank newObject() { return new Tank(); }
   };

   public static final Pool<PipeSegment> pipeSegmentPool = new Pool<PipeSegment>(10)
   {
      @Override
      protected PipeSegment newObject() { return new PipeSegment(); }
   };

   public static final Pool<Door> doorPool = new Pool<Door>(10)
   {
      @Override
      protected Door newObject() { return new Door(); }
   };

   public static final Pool<Element> elementPool = new Pool<Element>()
   {
      @Override
      protected Element newObject() { return new Element(); }
   };

   public static final Pool<Projectile> projectilePool = new Pool<Projectile>()
   {
      @Override
      protected Projectile newObject() { return new Projectile(); }
   };
   //</editor-fold>

   public static Vector2 scaleVector(Vector2 v)
   {
      // Scales v in place and returns the same object; for example, (20, 40) becomes (2, 4).
      final float FACTOR = 0.1f;
      return v.scl(FACTOR);
   }

   /**
    * Multiplies by Config.scaleX; a null argument fails when it is unboxed.
    */
   public static Float toWorldUnits(Float pixels)
   {
      return Config.scaleX * pixels;
   }

   public static Float toWorldUnits(Integer pixels)
   {
      return Config.scaleX * pixels;
   }

   /**
    * Uses scaleY, so vertical sizes convert separately from horizontal ones.
    */
   public static Float toWorldHeight(Integer pixels)
   {
      return Config.scaleY * pixels;
   }

   /**
    * Elapsed seconds since a TimeUtils.nanoTime() value; for example, 1,500,000,000 ns ago gives
    * 1.5f.
    */
   public static Float nanosToSeconds(Long startTime)
   {
      return TimeUtils.timeSinceNanos(startTime) * 1e-9f;
   }

   /**
    * Origin (0, 0) makes the rotation, given in degrees, turn the region about its lower-left
    * corner; the region's pixels are stretched to width by height.
    */
   public static void drawRegion(SpriteBatch batch, TextureRegion region, float x, float y, float width, float height, float rotation)
   {
      batch.draw(region.getTexture(), x, y,  0,  0, width, height, 1,1,  rotation, region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight(), false,  false );
   }

   // (x, y) is the centre of the region; it is drawn from its rotated lower-left corner
   public static void drawRotatedRegion(SpriteBatch batch, TextureRegion region, float x, float y, float x_d, float y_d, float rotationInRadians)
   {
      // Despite its name, tan holds the diagonal's angle in radians; for example, x_d 4 and y_d 3
      // give about 0.6435.
      Float tan = (float)Math.atan(y_d / x_d);

      Float length = (float)Math.sqrt(x_d * x_d + y_d * y_d);
      // Steps back from the centre by half the diagonal along the rotated diagonal to reach the
      // lower-left corner; a 4 by 3 region at rotation 0 has length 5 and lands at (x - 2, y -
      // 1.5).
      Float x_new = (float)(x - length / 2 * Math.cos(tan + rotationInRadians));
      Float y_new = (float)(y - length / 2 * Math.sin(tan + rotationInRadians));

      // drawRegion expects degrees, so the radians are converted here.
      drawRegion(batch, region, x_new, y_new, x_d, y_d, rotationInRadians * MathUtils.radiansToDegrees);
   }

   public static float scaleFloat(float v)
   {
      // Applies the same 0.1 factor as scaleVector to a plain float.
      final float FACTOR = 0.1f;
      return v * FACTOR;
   }
}
