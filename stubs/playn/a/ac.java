// Stand-in for the engine's canvas. Headless: it draws no pixels, but prints each text drawn on
// it, so that what the game shows can be read.
package playn.a;

public class ac {
  public void a() {
  }

  public void a(float strokeWidth) {
  }

  public void a(int fillColor) {
  }

  public void b(int strokeColor) {
  }

  public void a(float width, float height) {
  }

  public void b(float width, float height) {
  }

  public void d(float width, float height) {
  }

  public void a(cu text, float x, float y) {
    System.out.println("draw: " + text.text);
  }

  public by b() {
    return new by();
  }

  public void a(by path) {
  }

  public void a(float x1, float y1, float x2, float y2) {
  }
}
