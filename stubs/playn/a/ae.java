// Stand-in for the engine's canvas image: an image of a given size with a canvas to draw on.
package playn.a;

public class ae extends bb {
  private final ac canvas = new ac();

  ae(float width, float height) {
    super(width, height, null);
  }

  public ac c() {
    return canvas;
  }
}
