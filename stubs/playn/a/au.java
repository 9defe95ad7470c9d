// Stand-in for the engine's font: only its size matters to the headless text layout.
package playn.a;

public class au {
  final float size;

  au(float size) {
    this.size = size;
  }
}
