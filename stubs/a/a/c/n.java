// Stand-in for the physics engine's vector.
package a.a.c;

import org.jbox2d.common.Vec2;

public class n {
  public float a_3;
  public float b;

  public n(float x, float y) {
    a_3 = x;
    b = y;
  }

  public Vec2 vec() {
    return new Vec2(a_3, b);
  }
}
