// Stand-in for the engine's asset watcher listener.
package playn.a;

public abstract class w {
  /** All images have loaded. */
  public abstract void a();

  public abstract void a(int loaded, int total);

  public abstract void a(Throwable error);
}
