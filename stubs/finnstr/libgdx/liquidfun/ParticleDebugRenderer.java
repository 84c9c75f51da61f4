// Stand-in for the particle library's debug renderer: draws nothing.
package finnstr.libgdx.liquidfun;

import com.badlogic.gdx.graphics.Color;

public class ParticleDebugRenderer {
    public ParticleDebugRenderer(Color color, int maxParticleNumber) {
    }

    public void dispose() {
    }
}
