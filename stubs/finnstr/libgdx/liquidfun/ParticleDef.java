// Stand-in for the particle library's single-particle definition.
package finnstr.libgdx.liquidfun;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class ParticleDef {
    /**
     * Only the water type; LiquidFun defines many more.
     */
    public enum ParticleType {
        b2_waterParticle
    }

    public final Array<ParticleType> flags = new Array<>();
    public final Color color = new Color();
    public final Vector2 position = new Vector2();
    public final Vector2 velocity = new Vector2();
}
