/*
 * Loads textures, fonts, sounds and the level map in stages through one AssetManager, and exposes
 * them as public fields of a singleton. load() fetches the logo atlas at once and queues the
 * entity atlas and fonts. Repeated update() calls finish that queue, build the pipe regions, read
 * the fonts and queue the other atlases and sounds. When that second queue is done and minDelay
 * seconds have passed, update() loads the map, builds the remaining holders and sets
 * loadCompleted. Each inner holder only looks up named entries that are already loaded, so it must
 * be built after its file finishes loading.
 */
package com.obraren.fillthetank.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Assets implements AssetErrorListener
{
   ///<editor-fold desc="Singleton logic">
   public static final Assets instance = new Assets();
   /**
    * Private, so the eagerly created instance above is the only Assets object.
    */
   private Assets()
   {
   }
   //</editor-fold>

   private final AssetManager loader =  new AssetManager();

   /**
    * Replaced at the end of update() and by loadLevel(); the level number is read from the "game"
    * preferences.
    */
   public TiledMap map;
   public GuideRegions guide;
   public LogoRegions logo;
   public PipeRegions pipes;
   public GameRegions game;
   public RateRegions rate;
   public Sounds sounds;
   public BitmapFont fontBold;
   public BitmapFont fontPrice;
   public BitmapFont fontRegular;
   public BitmapFont fontTitle;

   /**
    * Null until the second loading stage finishes its queue; after that it holds the nanoTime at
    * which the minDelay wait began.
    */
   private Long startTime;
   /**
    * Only update() sets this to true, after every stage, and load() resets it, so callers poll it
    * to know when the fields are filled.
    */
   public Boolean loadCompleted =  false;
   /**
    * True once the first queue (entity atlas and fonts) has finished and pipes and the fonts are
    * set; this switches update() to its second stage.
    */
   public Boolean mainLoaded =  false;

   /**
    * Seconds to wait after the second queue finishes: with 1.0, loadCompleted is set no sooner
    * than one second after that point.
    */
   private Float minDelay = 1.0f;

   /**
    * Restarts loading from nothing and must run before update(); it resets both stage flags and
    * the timer, so a later call starts again at stage one.
    */
   public void load()
   {
      // Lets libGDX reload managed textures through this manager when the graphics context is
      // lost.
      Texture.setAssetManager(loader);
      // Unloads everything the manager held and empties its queue, so nothing from an earlier run
      // is reused.
      loader.clear();
      loadCompleted =  false;
      mainLoaded =  false;
      startTime = null;

      loader.load("image/atlas/logo/logo.atlas", TextureAtlas.class);
      // Blocks until the logo atlas alone is loaded, so logo can be used as soon as load()
      // returns, before any update() call.
      loader.finishLoading();
      logo = new LogoRegions(loader.get("image/atlas/logo/logo.atlas", TextureAtlas.class));

      // Only queued here; these finish during the first stage of update().
      loader.load("image/atlas/entities/entities.atlas", TextureAtlas.class);
      loader.load("fonts/base2bold.fnt", BitmapFont.class);
      loader.load("fonts/pricedownbl2.fnt", BitmapFont.class);
      loader.load("fonts/base1.5.fnt", BitmapFont.class);
      loader.load("fonts/LittleTitr.fnt", BitmapFont.class);
   }

   /**
    * Advances loading one step per call and must be called until loadCompleted is true.
    * synchronousLoad only affects the first stage: true blocks until that stage is done, while
    * false loads a bit per call. The second stage always loads incrementally and needs at least
    * two calls after its queue empties: one starts the timer and one comes after minDelay. With
    * skipGame true, game, rate, guide and sounds keep their previous values.
    */
   public void update(Boolean synchronousLoad, Boolean skipGame)
   {
      // Once loading is complete, further calls do nothing until load() resets the flag.
      if (loadCompleted)
         return;

      if (!mainLoaded)
      {
         if (synchronousLoad)
         {
            loader.finishLoading();
            mainLoaded = true;
         }
         else
            mainLoaded = loader.update();

         // Runs once, on the call that finishes stage one, so the entity atlas and fonts can now
         // be read.
         if (mainLoaded)
         {
            pipes = new PipeRegions(loader.get("image/atlas/entities/entities.atlas", TextureAtlas.class));

            // Queuing more files makes loader.update() return false again on later calls until
            // these are loaded too, which keeps stage two waiting.
            loader.load("image/atlas/main/main.atlas", TextureAtlas.class);
            loader.load("image/atlas/rate_us/rate_us.atlas", TextureAtlas.class);
            loader.load("image/atlas/guide/guide.atlas", TextureAtlas.class);

            loader.load("sound/click.mp3", Sound.class);
            loader.load("sound/click2.mp3", Sound.class);
            loader.load("sound/click4.mp3", Sound.class);
            // Queues valve_water1 to valve_water3; Sounds reads back the same names, so the counts
            // here and in Sounds must match.
            for (int i = 0; i < 3; i++)
               loader.load("sound/valve_water" + (i + 1) + ".mp3", Sound.class);
            // Queues bubble1 to bubble4, which Sounds also reads back by the same names.
            for (int i = 0; i < 4; i++)
               loader.load("sound/bubble" + (i + 1) + ".mp3", Sound.class);

            // The fonts can be read here because they were in the first queue; Linear filtering on
            // each font's page texture smooths it when drawn scaled.
            fontBold = loader.get("fonts/base2bold.fnt", BitmapFont.class);
            //noinspection ConstantConditions
            fontBold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            fontPrice = loader.get("fonts/pricedownbl2.fnt", BitmapFont.class);
            //noinspection ConstantConditions
            fontPrice.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            fontRegular = loader.get("fonts/base1.5.fnt", BitmapFont.class);
            //noinspection ConstantConditions
            fontRegular.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            fontTitle = loader.get("fonts/LittleTitr.fnt", BitmapFont.class);
            //noinspection ConstantConditions
            fontTitle.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
         }
      }
      else if (loader.update())
      {
         // The first call after the second queue empties only records the start time; completion
         // happens on a later call.
         if (startTime == null)
            startTime = TimeUtils.nanoTime();
         else if (Helpers.nanosToSeconds(startTime) > minDelay)
         {
            // Reads the saved level, or 1 if none is stored, and loads its map synchronously
            // outside the manager; for example, level 3 gives image/background/level3.tmx.
            map = new TmxMapLoader().load("image/background/level" + Gdx.app.getPreferences("game").getInteger("level", 1) + ".tmx");

            // When skipGame is true, only the map is built.
            if (!skipGame)
            {
               game = new GameRegions(loader.get("image/atlas/main/main.atlas", TextureAtlas.class));

               rate = new RateRegions(loader.get("image/atlas/rate_us/rate_us.atlas", TextureAtlas.class));

               guide = new GuideRegions(loader.get("image/atlas/guide/guide.atlas", TextureAtlas.class));

               // Must come after the second queue finishes, because Sounds reads the click, valve
               // and bubble sounds from the manager.
               sounds = new Sounds();
            }

            loadCompleted = true;

            Gdx.app.log("Assets", "load completed");
         }
      }
   }

   /**
    * Reloads only the map for the stored level, synchronously and outside the manager. Unlike
    * update(), it passes no default, so when no level is stored libGDX preferences return 0 and
    * level0.tmx is requested.
    */
   public void loadLevel()
   {
      Integer levelNumber = Gdx.app.getPreferences("game").getInteger("level");

      Assets.instance.map = new TmxMapLoader().load("image/background/level" + levelNumber + ".tmx");
   }

   @Override
   public void error(AssetDescriptor asset, Throwable exception)
   {
   }

   /**
    * Looks up each pipe, tank, wall, shadow and valve region by name in the entities atlas, once,
    * during stage one. findRegion returns null for a name the atlas lacks, so such a field is left
    * null rather than failing here.
    */
   public class PipeRegions
   {
      public final AtlasRegion rectangle;
      public final AtlasRegion circle;

      public final AtlasRegion dashLine;
      public final AtlasRegion checkMark;

      public final AtlasRegion valvePressed;
      public final AtlasRegion valveUnpressed;

      public final AtlasRegion tankFill;
      public final AtlasRegion tankUnfill;
      public final AtlasRegion tankStroke;

      public final AtlasRegion tankCornerFill;
      public final AtlasRegion tankCornerUnfill;

      public final AtlasRegion cap;
      public final AtlasRegion passage;

      public final AtlasRegion passageVStroke;
      public final AtlasRegion passageHStroke;

      public final AtlasRegion pipe;
      public final AtlasRegion pipeStroke;

      public final AtlasRegion halfPipe;
      public final AtlasRegion halfPipeStroke;

      public final AtlasRegion elbow;
      public final AtlasRegion elbowStroke;

      public final AtlasRegion tee;
      public final AtlasRegion teeStroke;

      public final AtlasRegion tankShadow;
      public final AtlasRegion capShadow;
      public final AtlasRegion passageShadow;
      public final AtlasRegion pipeShadow;
      public final AtlasRegion halfPipeShadow;
      public final AtlasRegion elbowShadow;
      public final AtlasRegion teeShadow;

      public final AtlasRegion wink;

      public final AtlasRegion wallCorner;
      public final AtlasRegion wall;
      public final AtlasRegion wallVertical;
      public final AtlasRegion wallHorizontal;

      public final Map<Integer, Animation<TextureRegion>> frames =  new HashMap<Integer, Animation<TextureRegion>>();

      public PipeRegions(TextureAtlas atlas)
      {
         rectangle = atlas.findRegion("rectangle");
         circle = atlas.findRegion("circle");

         dashLine = atlas.findRegion("dash_line");
         checkMark = atlas.findRegion("check_mark2");

         valvePressed = atlas.findRegion("valve_pressed2");
         valveUnpressed = atlas.findRegion("valve_unpressed2");

         tankFill = atlas.findRegion("tank_fill2");
         tankUnfill = atlas.findRegion("tank_unfill3");
         tankStroke = atlas.findRegion("tank_stroke2");

         tankCornerFill = atlas.findRegion("tank_corner_fill");
         tankCornerUnfill = atlas.findRegion("tank_corner_unfill");

         cap = atlas.findRegion("cap2");
         passage = atlas.findRegion("passage");

         passageVStroke = atlas.findRegion("passage_v_stroke");
         passageHStroke = atlas.findRegion("passage_h_stroke");

         pipe = atlas.findRegion("pipe4");
         pipeStroke = atlas.findRegion("pipe_stroke");

         halfPipe = atlas.findRegion("half_pipe4");
         halfPipeStroke = atlas.findRegion("half_pipe_stroke");

         elbow = atlas.findRegion("elbow7");
         elbowStroke = atlas.findRegion("elbow_stroke");

         tee = atlas.findRegion("tee");
         teeStroke = atlas.findRegion("tee_stroke");

         tankShadow = atlas.findRegion("tank_shadow2");
         capShadow = atlas.findRegion("cap_shadow2");
         passageShadow = atlas.findRegion("passage_shadow");
         pipeShadow = atlas.findRegion("pipe_shadow2");
         halfPipeShadow = atlas.findRegion("half_pipe_shadow2");
         elbowShadow = atlas.findRegion("elbow_shadow");
         teeShadow = atlas.findRegion("tee_shadow2");

         wink = atlas.findRegion("wink");

         wallCorner = atlas.findRegion("wall_corner");
         wall = atlas.findRegion("wall2");
         wallVertical = atlas.findRegion("wall_v5");
         wallHorizontal = atlas.findRegion("wall_h5");
      }
   }

   /**
    * Buttons, labels, backgrounds and level-number images from the main atlas; built in stage two
    * unless skipGame is set.
    */
   public class GameRegions
   {
      public final AtlasRegion gravityDownPressed;
      public final AtlasRegion gravityDownUnpressed;
      public final AtlasRegion gravityUpPressed;
      public final AtlasRegion gravityUpUnpressed;

      public final AtlasRegion retryPressed;
      public final AtlasRegion retryUnpressed;

      public final AtlasRegion levelCompleted;
      public final AtlasRegion levelLabel;
      public final AtlasRegion levelLabelBackground;

      public final AtlasRegion darkBackground;
      public final AtlasRegion darkBackground2;

      public final AtlasRegion firstTitle;

      public final ArrayList<AtlasRegion> levelNumbers = new ArrayList<>();

      public GameRegions(TextureAtlas atlas)
      {
         gravityDownPressed = atlas.findRegion("gravity_button_down_pressed");
         gravityDownUnpressed = atlas.findRegion("gravity_button_down_unpressed");
         gravityUpPressed = atlas.findRegion("gravity_button_up_pressed");
         gravityUpUnpressed = atlas.findRegion("gravity_button_up_unpressed");

         retryPressed = atlas.findRegion("retry_button_pressed");
         retryUnpressed = atlas.findRegion("retry_button_unpressed");

         levelCompleted = atlas.findRegion("level_completed_en");
         levelLabel = atlas.findRegion("level_en");
         levelLabelBackground = atlas.findRegion("level_label_background3");

         darkBackground = atlas.findRegion("dark_background");
         darkBackground2 = atlas.findRegion("dark_background2");

         firstTitle = atlas.findRegion("first_title");

         // Fills 38 entries. Indices 0 to 28 take regions "0" to "28", indices 29 to 36 take "21"
         // to "28" again (i - 8), and index 37 takes "37". So the entry at index i is not always
         // the region named i.
         for (int i = 0; i < 29; i++)
            levelNumbers.add(atlas.findRegion(String.valueOf(i)));
         for (int i = 29; i < 29 + 8; i++)
            levelNumbers.add(atlas.findRegion(String.valueOf(i - 8)));
         levelNumbers.add(atlas.findRegion(String.valueOf(27+10)));
      }
   }

   /**
    * Built in load() from the logo atlas, which is loaded synchronously there, so these regions
    * exist before update() runs.
    */
   public class LogoRegions
   {
      public final AtlasRegion author;
      public final AtlasRegion byText;
      public final AtlasRegion rightsText;
      public final AtlasRegion blackColor;

      public LogoRegions(TextureAtlas atlas)
      {
         author = atlas.findRegion("Sam Taylor");
         byText = atlas.findRegion("by");
         rightsText = atlas.findRegion("rights");

         blackColor = atlas.findRegion("black");
      }
   }

   /**
    * Background and two buttons from the rate_us atlas, built in stage two.
    */
   public class RateRegions
   {
      public final AtlasRegion background;

      public final AtlasRegion okButton;
      public final AtlasRegion laterButton;

      public RateRegions(TextureAtlas atlas)
      {
         background = atlas.findRegion("background_en");

         okButton = atlas.findRegion("ok_button_en");
         laterButton = atlas.findRegion("later_button_en");
      }
   }

   /**
    * Guide images, dashed circles and a click image from the guide atlas, built in stage two.
    */
   public class GuideRegions
   {
      public final AtlasRegion guide1;
      public final AtlasRegion guide2;
      public final AtlasRegion guide3New3;
      public final AtlasRegion guide3New5;
      public final AtlasRegion guide3New6;
      public final AtlasRegion guide4;
      public final AtlasRegion dashedCircleSmall;
      public final AtlasRegion dashedCircleBig;
      public final AtlasRegion click3;

      public GuideRegions(TextureAtlas atlas)
      {
         guide1 = atlas.findRegion("guide1-en4");
         guide2 = atlas.findRegion("guide2-en3");
         guide3New3 = atlas.findRegion("guide3-en-new3");
         guide3New5 = atlas.findRegion("guide3-en-new5");
         guide3New6 = atlas.findRegion("guide3-en-new6");
         guide4 = atlas.findRegion("guide4-en-new");

         dashedCircleSmall = atlas.findRegion("dashed_circle_small");
         dashedCircleBig = atlas.findRegion("dashed_circle_big");

         click3 = atlas.findRegion("click3");
      }
   }

   /**
    * An inner, non-static class that reads sounds through the enclosing Assets' manager, so it can
    * only be built after stage two's sounds are loaded. The valve and bubble lists are filled in
    * the order they were queued, so index 0 is valve_water1 or bubble1.
    */
   public class Sounds
   {
      public final ArrayList<Music> music;

      public final ArrayList<Sound> valveSounds;
      public final Sound unusedSound;
      public final ArrayList<Sound> bubbleSounds;
      public final ArrayList<Sound> fillSounds;
      public final ArrayList<Sound> drainSounds;

      public final Sound clickSound;
      public final Sound clickSound2;
      public final Sound clickSound4;

      public Sounds()
      {
         music = new ArrayList<Music>();

         valveSounds = new ArrayList<Sound>();
         unusedSound = null;
         bubbleSounds = new ArrayList<Sound>();
         fillSounds = new ArrayList<Sound>();
         drainSounds = new ArrayList<Sound>();

         clickSound = loader.get("sound/click.mp3", Sound.class);
         clickSound2 = loader.get("sound/click2.mp3", Sound.class);
         clickSound4 = loader.get("sound/click4.mp3", Sound.class);

         for (int i = 0; i < 3; i++)
            valveSounds.add(loader.get("sound/valve_water" + (i + 1) + ".mp3", Sound.class));
         for (int i = 0; i < 4; i++)
            bubbleSounds.add(loader.get("sound/bubble" + (i + 1) + ".mp3", Sound.class));
      }

      public Sound randomValveSound()
      {
         // With 3 sounds, Math.random() times 2.95 lies in [0, 2.95), and the int cast gives 0, 1
         // or 2; index 2 is slightly less likely (0.95 of 2.95). An empty list yields index 0, and
         // get() throws.
         return valveSounds.get((int)(Math.random() * (valveSounds.size() - 0.05)));
      }

      /**
       * Sound.stop() with no id stops every playing instance of that sound.
       */
      public void stopValveSounds()
      {
         for(Sound sound : valveSounds)
            sound.stop();
      }

      /**
       * Stops all playing instances of each of the four bubble sounds.
       */
      public void stopBubbleSounds()
      {
         for(Sound sound : bubbleSounds)
            sound.stop();
      }
   }
}
