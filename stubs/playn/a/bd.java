// Stand-in for the engine's image layer: an image's place, size, turn and visibility, and the
// pointer listener that taps inside its box reach. Headless: nothing is drawn.
package playn.a;

public class bd extends Layer {
  cg listener;
  boolean visible = true;
  float x, y, rotation, width, height;

  bd(bb image) {
    width = image.width;
    height = image.height;
  }

  /** Destroys the layer: it leaves its parent. */
  public void a() {
    if (parent != null) parent.b(this);
  }

  public void a(boolean visible) {
    this.visible = visible;
  }

  /** Headless: nothing is drawn, so the alpha is not kept. */
  public void a(float alpha) {
  }

  public void a(cg listener) {
    this.listener = listener;
  }

  public void b(float rotation) {
    this.rotation = rotation;
  }

  public void b(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public void d(float width, float height) {
    this.width = width;
    this.height = height;
  }

  public void d(float width) {
    this.width = width;
  }

  public void e(float height) {
    this.height = height;
  }

  /** Made every frame on some layers; a headless layer has nothing to refresh. */
  public void g() {
  }

  /** Whether a tap at x, y reaches this layer: visible, listening, and inside its turned box. */
  boolean hit(float px, float py) {
    float dx = px - x, dy = py - y;
    float cos = (float) Math.cos(rotation), sin = (float) Math.sin(rotation);
    float u = dx * cos + dy * sin, v = dy * cos - dx * sin;
    return visible && listener != null && u >= 0 && u <= width && v >= 0 && v <= height;
  }
}
