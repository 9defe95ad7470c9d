// Stand-in for the physics engine's edge shape: JBox2D's.
package a.a.b.b;

import org.jbox2d.collision.shapes.EdgeShape;

import a.a.c.n;

public class c_2 extends EdgeShape {
  public void a(n from, n to) {
    set(from.vec(), to.vec());
  }
}
