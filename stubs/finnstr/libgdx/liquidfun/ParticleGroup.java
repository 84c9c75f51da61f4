// Stand-in for the particle library's group: the particle bodies made from one group definition.
package finnstr.libgdx.liquidfun;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.dynamics.Body;

import java.util.ArrayList;

public class ParticleGroup {
    final ArrayList<Body> bodies = new ArrayList<>();
    private final Vector2 center = new Vector2();
    private Object tank;

    ParticleGroup() {
    }

    public int getParticleCount() {
        return bodies.size();
    }

    // mean position of the particles, in one cached vector
    public Vector2 getCenter() {
        float x = 0, y = 0;
        for (Body body : bodies) {
            x += body.getPosition().x;
            y += body.getPosition().y;
        }
        int n = bodies.size();
        return n == 0 ? center.set(0, 0) : center.set(x / n, y / n);
    }

    // the board's tank the group was last counted in (null for none)
    public void setTank(Object tank) {
        this.tank = tank;
    }
}
