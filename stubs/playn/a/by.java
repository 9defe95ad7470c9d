// Stand-in for the engine's path, for stroking on a canvas. Headless: it keeps nothing.
package playn.a;

public class by {
  public void b(float x, float y) {
  }

  public void a(float x, float y) {
  }
}
