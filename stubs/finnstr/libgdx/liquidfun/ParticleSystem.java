// Stand-in for the particle library's particle system: each particle is a small dynamic jbox2d
// circle body in the World's jbox2d world.
package finnstr.libgdx.liquidfun;

import com.badlogic.gdx.physics.box2d.World;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;

import java.util.ArrayList;

public class ParticleSystem {
    private static final float FRICTION = 0.05f;

    private final org.jbox2d.dynamics.World world;
    private final float radius;
    private final FixtureDef fixtureDef = new FixtureDef();
    private final BodyDef bodyDef = new BodyDef();
    private final ArrayList<ParticleGroup> groups = new ArrayList<>();
    private int particleCount;

    // owner: the board that made the system, or null; not used
    public ParticleSystem(Object owner, World world, ParticleSystemDef def) {
        this.world = world.getJbox2dWorld();
        // Only radius and density are taken from def; dampingStrength, elasticStrength,
        // powderStrength and strictContactCheck are ignored, though LiquidFun applies them.
        this.radius = def.radius;
        CircleShape circle = new CircleShape();
        circle.setRadius(def.radius);
        fixtureDef.shape = circle;
        fixtureDef.density = def.density;
        fixtureDef.friction = FRICTION;
        fixtureDef.restitution = 0f;
        bodyDef.type = BodyType.DYNAMIC;
        bodyDef.fixedRotation = true;
        bodyDef.bullet = false;
    }

    // Fills the group's shape (a circle at def.position) with particles on a square grid of
    // 0.75 particle diameters: rows at position.y + j * spacing, columns at world x = k * spacing.
    // So a circle smaller than one particle gives 0 or 1 particles depending on its x.
    public ParticleGroup createParticleGroup(ParticleGroupDef def) {
        // def.flags and def.color are ignored, so every particle behaves alike, unlike LiquidFun,
        // which gives each particle its group's flags and colour.
        ParticleGroup group = new ParticleGroup();
        org.jbox2d.collision.shapes.Shape shape = def.shape.getJbox2dShape();
        // A shape that is not a circle is still filled as a circle of its getRadius() around
        // def.position, unlike LiquidFun, which fills the shape's own outline.
        float r = shape.getRadius();
        float cx = def.position.x, cy = def.position.y;
        if (shape instanceof CircleShape) {
            Vec2 offset = ((CircleShape) shape).m_p;
            cx += offset.x;
            cy += offset.y;
        }
        float spacing = 0.75f * 2f * radius;
        int rows = (int) Math.floor(r / spacing);
        for (int j = -rows; j <= rows; j++) {
            float dy = j * spacing;
            float halfWidth = (float) Math.sqrt(Math.max(0f, r * r - dy * dy));
            int kMin = (int) Math.ceil((cx - halfWidth) / spacing);
            int kMax = (int) Math.floor((cx + halfWidth) / spacing);
            for (int k = kMin; k <= kMax; k++) {
                bodyDef.position.set(k * spacing, cy + dy);
                bodyDef.linearVelocity.set(def.velocity.x, def.velocity.y);
                Body body = world.createBody(bodyDef);
                body.createFixture(fixtureDef);
                group.bodies.add(body);
            }
        }
        particleCount += group.bodies.size();
        groups.add(group);
        return group;
    }

    public void destroyParticleGroup(ParticleGroup group) {
        if (groups.remove(group)) {
            for (Body body : group.bodies) {
                world.destroyBody(body);
            }
            particleCount -= group.bodies.size();
            group.bodies.clear();
        }
    }

    public int getParticleCount() {
        return particleCount;
    }

    // iterations so that a particle falls less than about a tenth of its diameter per
    // iteration under the world's gravity; 1..8
    public int calculateReasonableParticleIterations(float timeStep) {
        float gravity = world.getGravity().length();
        double perIteration = Math.sqrt(0.1 * 2 * radius / Math.max(gravity, 1e-6f));
        int n = (int) Math.ceil(timeStep / perIteration);
        return Math.max(1, Math.min(8, n));
    }

    // destroys every particle body of the system
    public void dispose() {
        while (!groups.isEmpty()) {
            destroyParticleGroup(groups.get(groups.size() - 1));
        }
    }
}
