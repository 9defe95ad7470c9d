// Stand-in for the physics engine's contact: a copy of a JBox2D contact as it began. g_2 and h are
// fixtures A and B; e_2 and f are the contact's edges A and B, each naming the other body.
package a.a.d.a;

import a.a.d.a_2;

public class d_2 {
  public Fixture g_2, h;
  public Edge e_2, f;

  public static final class Fixture {
    public final a_2 c;

    public Fixture(a_2 body) {
      c = body;
    }
  }

  public static final class Edge {
    public final a_2 a;

    public Edge(a_2 other) {
      a = other;
    }
  }
}
