// Stand-in for the sound board: its volume (a) and whether it is muted (b).
package d.a;

import c.m;

public class f {
  public m a;
  public m b;

  /** Called every physics step; with no sound device there is nothing to refresh. */
  public void a() {
  }
}
