// Stand-in for the engine's pointer event: where, in display pixels.
package playn.a;

public class ce {
  private final float x, y;

  ce(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public float a_() {
    return x;
  }

  public float d() {
    return y;
  }
}
