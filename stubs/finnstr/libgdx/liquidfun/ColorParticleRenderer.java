// Stand-in for the particle library's coloured renderer: draws nothing, keeps its capacity.
package finnstr.libgdx.liquidfun;

import com.badlogic.gdx.math.Matrix4;

public class ColorParticleRenderer {
    private int maxParticleNumber;

    public ColorParticleRenderer(int maxParticleNumber) {
        this.maxParticleNumber = maxParticleNumber;
    }

    /**
     * All three arguments are ignored.
     */
    public void render(ParticleSystem system, float particleSize, Matrix4 projection) {
    }

    public int getMaxParticleNumber() {
        return maxParticleNumber;
    }

    public void setMaxParticleNumber(int maxParticleNumber) {
        this.maxParticleNumber = maxParticleNumber;
    }

    public void dispose() {
    }
}
