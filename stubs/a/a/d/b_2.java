// Stand-in for the physics engine's body definition: JBox2D's, with the user data in field b.
package a.a.d;

import org.jbox2d.dynamics.BodyDef;

public class b_2 extends BodyDef {
  public Object b;
}
