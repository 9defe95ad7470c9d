// Stand-in for the engine's text layout. Headless, with no font metrics: each character is taken
// as 0.6 of the font size wide, and a line as the font size high.
package playn.a;

public class cu {
  final String text;
  private final float size;

  cu(String text, au font) {
    this.text = text;
    this.size = font.size;
  }

  public float c() {
    return text.length() * size * 0.6f;
  }

  public float d() {
    return size;
  }
}
