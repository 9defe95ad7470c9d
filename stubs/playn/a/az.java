// Stand-in for the engine's group layer: holds child layers in order, the last one on top.
package playn.a;

import java.util.ArrayList;
import java.util.List;

public class az extends Layer {
  final List<Layer> children = new ArrayList<>();

  public void a(Layer child) {
    children.add(child);
    child.parent = this;
  }

  public void b(Layer child) {
    children.remove(child);
    child.parent = null;
  }

  /** Headless: nothing is drawn, so the scale is not kept. */
  public void c(float scale) {
  }
}
