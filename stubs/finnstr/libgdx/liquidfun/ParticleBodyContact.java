// Stand-in for the particle library's particle-body contact type (never reported here).
package finnstr.libgdx.liquidfun;

public class ParticleBodyContact {
}
