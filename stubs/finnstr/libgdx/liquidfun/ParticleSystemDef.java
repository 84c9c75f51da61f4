// Stand-in for the particle library's system definition.
package finnstr.libgdx.liquidfun;

public class ParticleSystemDef {
    public float radius = 1f;
    public float density = 1f;
    public float dampingStrength = 1f;
    public float elasticStrength = 0.25f;
    public float powderStrength = 0.5f;
    public boolean strictContactCheck;
}
