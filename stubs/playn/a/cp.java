// Stand-in for the engine's text format: the font that text is laid out in.
package playn.a;

public class cp {
  au font;

  public cp a(au font) {
    cp format = new cp();
    format.font = font;
    return format;
  }
}
