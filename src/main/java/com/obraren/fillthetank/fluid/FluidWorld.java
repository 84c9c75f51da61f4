/*
 * Runs a water particle simulation for the board and turns particle positions into per-tank fill
 * levels. The constructor builds a liquidfun particle system in the board's world and a water
 * group template at the scaled spawn point. spawnParticles adds single-particle groups at a
 * jittered point until a cap tied to the filled count is reached, and shows or hides the HUD.
 * update counts particles per tank over several frames from a snapshot of group centres, then
 * passes those counts to the tanks and may pulse the HUD. render draws the system with the
 * viewport camera, and dispose frees the native resources.
 */
package com.obraren.fillthetank.fluid;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.TimeUtils;
import com.obraren.fillthetank.config.Config;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.gate.Tank;

import finnstr.libgdx.liquidfun.ColorParticleRenderer;
import finnstr.libgdx.liquidfun.ParticleDebugRenderer;
import finnstr.libgdx.liquidfun.ParticleDef;
import finnstr.libgdx.liquidfun.ParticleGroup;
import finnstr.libgdx.liquidfun.ParticleGroupDef;
import finnstr.libgdx.liquidfun.ParticleSystem;
import finnstr.libgdx.liquidfun.ParticleSystemDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FluidWorld {
    /**
     * Pair of start and end vectors, handed out through samplePool and keyed by a long in
     * sampleCache.
     */
    public static class Span {
        private Vector2 start = new Vector2();
        private Vector2 end = new Vector2();
    }

    private Board board;

    // Fluid
    private ParticleSystem particleSystem;
    private ParticleDebugRenderer debugRenderer;
    private ColorParticleRenderer particleRenderer;
    private ParticleGroupDef groupDef;
    private ParticleDef particleDef;
    private Vector2 spawnPoint = new Vector2();
    /**
     * Number of single-particle groups created so far by spawnParticles; compared with the spawn
     * cap.
     */
    private Integer particleGroupCount = 0;
    private Long lastUpdateTime = 0L;
    private Long initialTime = 0L;
    /**
     * Per-tank counts for the counting pass in progress; zeroed for every board tank when a pass
     * starts and copied into the tanks when it ends.
     */
    private Map<Tank, Integer> regionCounts = new HashMap<>();
    /**
     * Snapshot of group centres for the current pass, held in vectors borrowed from
     * Helpers.vector2Pool and returned to it before the next snapshot.
     */
    private ArrayList<Vector2> particlePositions = new ArrayList<>();
    /**
     * Next snapshot index to classify; it equals the snapshot size once a pass is done, which is
     * also true at the start when both are zero.
     */
    private Integer processedIndex = 0;
    private ArrayList<ParticleGroup> particleGroups = new ArrayList<>();


    private Map<Long, Span> sampleCache = new HashMap<>();
    /**
     * Pool returns a freed Span when one is available and calls newObject only when it has none.
     */
    private Pool<Span> samplePool = new Pool<Span>() {
        @Override
        protected Span newObject() {
            return new Span();
        }
    };

    public FluidWorld(Board board, Vector2 position, Float radius) {
        this.board = board;

        ParticleSystemDef particleSystemDef = new ParticleSystemDef();
        particleSystemDef.radius = Helpers.scaleFloat(4.0f);
        particleSystemDef.dampingStrength = 0.1f;
        particleSystemDef.elasticStrength = 1.0f;
        particleSystemDef.density = 1.0f;
        particleSystemDef.powderStrength = 0.0f;
        particleSystemDef.strictContactCheck = true;
        particleSystem = new ParticleSystem(board, board.getWorld(), particleSystemDef);

        debugRenderer = new ParticleDebugRenderer(new Color(1, 0, 0, 1), 100);
        particleRenderer = new ColorParticleRenderer(25 * 16);

        groupDef = new ParticleGroupDef();
        groupDef.color.set(0.36078432f, 0.80784315f, 1, 1);
        groupDef.flags.add(ParticleDef.ParticleType.b2_waterParticle);
        groupDef.position.set(position);
        Helpers.scaleVector(groupDef.position);

        CircleShape shape = new CircleShape();
        shape.setRadius(Helpers.scaleFloat(radius));
        groupDef.shape = shape;

        particleDef = new ParticleDef();
        particleDef.flags.add(ParticleDef.ParticleType.b2_waterParticle);
        particleDef.color.set(0.49019608f, 0.8235294f, 1, 1);
        particleDef.position.set(position);
        Helpers.scaleVector(particleDef.position);
        particleDef.velocity.set(0, Helpers.scaleFloat(-80));

        spawnPoint.set(position);
        Helpers.scaleVector(spawnPoint);

        particleGroupCount = 0;

        particleGroups.clear();

        lastUpdateTime = TimeUtils.nanoTime();
    }

    public void spawnParticles() {
        // The cap is the filled count times PARTICLES_PER_TANK, but never more than three tanks'
        // worth; with PARTICLES_PER_TANK 100 and a filled count of 5 it is min(500, 300) = 300. At
        // or over the cap the HUD is hidden and nothing spawns.
        if (particleGroupCount >= Math.min(board.getFilledCount() * Config.PARTICLES_PER_TANK, Config.PARTICLES_PER_TANK * 3)) {
            board.getHud().hide();
            return;
        } else {
            board.getHud().show();
        }

        // i advances only when a group holds exactly one particle; any other group is destroyed
        // and the attempt repeats, so each call that passes the cap check adds three groups.
        for (int i = 0; i < 3; ) {
            // Random horizontal offset within the action button's half-height less 6 on each side;
            // a button height of 40 gives −14 to 14 before scaling.
            float scalarPosition = MathUtils.random(-board.getActionButton().getBounds().getHeight() / 2 + 6, board.getActionButton().getBounds().getHeight() / 2 - 6);
            scalarPosition = Helpers.scaleFloat(scalarPosition);
            groupDef.position.set(spawnPoint.x + scalarPosition, spawnPoint.y);
            ParticleGroup group = particleSystem.createParticleGroup(groupDef);
            if (group.getParticleCount() != 1) {
                particleSystem.destroyParticleGroup(group);
            } else {
                particleGroups.add(group);
                particleGroupCount++;
                i++;
            }
        }
    }

    public void update(float deltaTime) {
        if (particleGroups.size() > 0) {
            // A pass is complete, so its counts are committed and a new snapshot is taken for the
            // next pass.
            if (particlePositions.size() == processedIndex) {
                // Both sums start at −1, so they stay equal when no tank is overflowing and the
                // pulse does not fire; each overflowing tank adds its count capped at
                // TANK_CAPACITY.
                int newFillLevel = -1;
                int oldFillLevel = -1;
                for (Tank t : regionCounts.keySet()) {
                    if (t.isOverflowing()) {
                        newFillLevel += Math.min(regionCounts.get(t), Config.TANK_CAPACITY);
                        oldFillLevel += Math.min(t.getFillLevel(), Config.TANK_CAPACITY);
                    }
                    // oldFillLevel reads getFillLevel before this line replaces it, so the
                    // comparison is between the previous pass and the new one.
                    t.setFillLevel(regionCounts.get(t));
                }
                if (newFillLevel > oldFillLevel && board.getHud().isActive() && newFillLevel != -1) {
                    // 1.0f forces float division. With capacity 50, two tanks and newFillLevel 50,
                    // the pulse value is 50/100 × 1.5 + 0.5 = 1.25.
                    board.getHud().pulse(1, (newFillLevel / (Config.TANK_CAPACITY * 1.0f * board.getFilledCount())) * 1.5f + 0.5f, 0);
                }
                // Last pass's vectors go back to the shared pool before the list is cleared and
                // refilled.
                for (Vector2 position : particlePositions) {
                    Helpers.vector2Pool.free(position);
                }
                particlePositions.clear();
                for (ParticleGroup group : particleGroups) {
                    particlePositions.add(Helpers.vector2Pool.obtain().set(group.getCenter()));
                    group.setTank(null);
                    for (Tank t : regionCounts.keySet()) {
                        // Tank bounds are tested against centre coordinates divided by 0.1; each
                        // group is tagged with the first overflowing tank that contains it, or
                        // null if none does.
                        if (t.isOverflowing() && t.getBounds().contains(group.getCenter().x / 0.1f, group.getCenter().y / 0.1f)) {
                            group.setTank(t);
                            break;
                        }
                    }
                }
                processedIndex = 0;
                // Zeroing every board tank also ensures regionCounts.get in the counting loop
                // below finds each tank.
                for (Tank t : board.getTanks()) {
                    regionCounts.put(t, 0);
                }
            }
            // Work is spread over frames. The budget counts tank tests, not particles, and is
            // checked only between particles, so one frame can exceed 200 by up to the tank count
            // minus one, and it finishes at least one remaining particle.
            final int maxParticlesToProcessPerFrame = 200;
            int regionCheckCount = 0;
            for (; processedIndex < particlePositions.size() && regionCheckCount < maxParticlesToProcessPerFrame; processedIndex++) {
                for (Tank t : board.getTanks()) {
                    regionCheckCount++;
                    // Each particle is counted in the first tank whose bounds hold it, and in no
                    // tank if it lies outside all of them.
                    if (t.getBounds().contains(particlePositions.get(processedIndex).x / 0.1f, particlePositions.get(processedIndex).y / 0.1f)) {
                        regionCounts.put(t, regionCounts.get(t) + 1);
                        break;
                    }
                }
            }
        }
    }

    public void render(SpriteBatch batch) {
        batch.setColor(Color.WHITE);
        // Particle draw size shrinks as the viewport's world width grows relative to a scaled 256.
        particleRenderer.render(particleSystem, Helpers.toWorldUnits(130) / (board.getGame().getViewport().getWorldWidth() / Helpers.scaleFloat(256f)), board.getGame().getViewport().getCamera().combined);
        batch.setColor(Color.WHITE);
    }

    public void dispose() {
        // The circle shape made in the constructor is owned through groupDef, so it is freed here
        // along with the renderers and the particle system.
        groupDef.shape.dispose();
        debugRenderer.dispose();
        particleRenderer.dispose();
        particleSystem.dispose();
    }

    public ParticleSystem getParticleSystem() {
        return particleSystem;
    }
}
