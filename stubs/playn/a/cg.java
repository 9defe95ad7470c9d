// Stand-in for the engine's pointer listener.
package playn.a;

public interface cg {
  /** A pointer start. */
  void a(ce event);
}
