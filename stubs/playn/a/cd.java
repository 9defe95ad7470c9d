// Stand-in for the engine's pointer listener adapter: ignores what it is not told to handle.
package playn.a;

public class cd implements cg {
  @Override
  public void a(ce event) {
  }
}
