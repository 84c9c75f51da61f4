/*
 * Emits water from a fixed point in a Box2D world. The constructor builds its own liquidfun
 * particle system and a circular water-group template at the scaled position. spawn adds one group
 * per call once its time gate passes and raises the renderer's particle limit to keep up. render
 * draws all particles with the game screen's camera, and dispose frees the shape, the renderers
 * and the system.
 */
package com.obraren.fillthetank.gate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.TimeUtils;
import com.obraren.fillthetank.assets.Helpers;
import com.obraren.fillthetank.screen.GameScreen;

import finnstr.libgdx.liquidfun.ColorParticleRenderer;
import finnstr.libgdx.liquidfun.ParticleDebugRenderer;
import finnstr.libgdx.liquidfun.ParticleDef;
import finnstr.libgdx.liquidfun.ParticleGroup;
import finnstr.libgdx.liquidfun.ParticleGroupDef;
import finnstr.libgdx.liquidfun.ParticleSystem;
import finnstr.libgdx.liquidfun.ParticleSystemDef;

import java.util.ArrayList;

public class WaterSource  {

    // Fluid
    private ParticleSystem particleSystem;
    private ParticleDebugRenderer debugRenderer;
    private ColorParticleRenderer particleRenderer;
    private ParticleGroupDef groupDef;
    private ParticleDef particleDef;
    private Vector2 origin = new Vector2();
    private Integer spawnCount = 0;
    private Long startTime = 0L;
    /**
     * Starts at startTime, which is 0, and after each spawn holds TimeUtils.nanoTime of that
     * spawn; spawn returns early while Helpers.nanosToSeconds of it is below 0.1.
     */
    private Long lastSpawnTime;

    private ArrayList<ParticleGroup> particleGroups = new ArrayList<>();

    public WaterSource(World world, Vector2 position, Float radius) {
        ParticleSystemDef particleSystemDef = new ParticleSystemDef();
        particleSystemDef.radius = Helpers.scaleFloat(2.0f);
        particleSystemDef.dampingStrength = 0.1f;
        particleSystemDef.elasticStrength = 0.5f;
        particleSystemDef.density = 1.3f;
        particleSystemDef.strictContactCheck = true;
        particleSystem = new ParticleSystem(null, world, particleSystemDef);

        debugRenderer = new ParticleDebugRenderer(new Color(1, 0, 0, 1), 100);
        // Initial renderer limit of 100 particles; spawn raises it as the system grows.
        particleRenderer = new ColorParticleRenderer(4 * 25);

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

        origin.set(position);
        Helpers.scaleVector(origin);

        spawnCount = 0;
        lastSpawnTime = startTime;
    }

    public void spawn() {
        if (Helpers.nanosToSeconds(lastSpawnTime) < 0.1f) {
            return;
        }

        lastSpawnTime = TimeUtils.nanoTime();

        // Runs once, so each accepted call adds a single group shaped by the circle in groupDef.
        for(int i = 0; i < 1; i++) {
            ParticleGroup group = particleSystem.createParticleGroup(groupDef);
            particleGroups.add(group);
        }

        // Example: 101 particles against a limit of 100 raise the limit to 1101, which leaves room
        // for many spawns before the next increase.
        if (particleSystem.getParticleCount() > particleRenderer.getMaxParticleNumber()) {
            particleRenderer.setMaxParticleNumber(particleSystem.getParticleCount() + 1000);
        }
    }

    public void render(SpriteBatch batch) {
        // Particle size is fixed at 100, unlike FluidWorld's viewport-based size, and the
        // projection is the combined matrix of the game screen camera.
        particleRenderer.render(particleSystem, 100, GameScreen.INSTANCE.getViewport().getCamera().combined);
    }

    public void dispose() {
        // groupDef owns the circle shape created in the constructor, so it is freed here along
        // with the native renderer and particle system resources.
        groupDef.shape.dispose();
        debugRenderer.dispose();
        particleRenderer.dispose();
        particleSystem.dispose();
    }

    public ParticleSystem getParticleSystem() {
        return particleSystem;
    }
}
