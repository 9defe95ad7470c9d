// Stand-in for the engine's chained callback: a failure goes on to the target callback.
package playn.a.c;

public abstract class b_2 implements a_2 {
  private final a_2 target;

  protected b_2(a_2 target) {
    this.target = target;
  }

  @Override
  public void a(Throwable error) {
    target.a(error);
  }
}
