// Stand-in for the engine's callback.
package playn.a.c;

public interface a_2 {
  /** Success, with the result. */
  void a(Object result);

  /** Failure. */
  void a(Throwable error);
}
