// Stand-in for the particle library's particle-particle contact type (never reported here).
package finnstr.libgdx.liquidfun;

public class ParticleContact {
}
