// Stand-in for the particle library's group definition: a shape filled with particles at position.
package finnstr.libgdx.liquidfun;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.Array;

public class ParticleGroupDef {
    public final Array<ParticleDef.ParticleType> flags = new Array<>();
    public final Color color = new Color();
    public final Vector2 position = new Vector2();
    public final Vector2 velocity = new Vector2();
    public Shape shape;
}
