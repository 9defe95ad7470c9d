// Stand-in for the engine's layer: what group and image layers share. Headless: it only keeps its
// place in the scene.
package playn.a;

public abstract class Layer {
  az parent;
}
