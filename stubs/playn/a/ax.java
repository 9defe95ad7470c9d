// Stand-in for the engine's game: what a run calls.
package playn.a;

public abstract class ax {
  /** Init. */
  public abstract void a();

  /** An update: one physics step. */
  public abstract void a(int tick);

  /** A paint. */
  public abstract void a(float delta);
}
