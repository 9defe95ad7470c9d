// Stand-in for the physics engine's edge-circle contact: the edge is fixture A, the circle B.
package a.a.d.a;

public class l extends d_2 {
}
