// Stand-in for the sound board: its volume (a) and whether it is muted (b).
package d.a;

import react.Value;

public class f {
  public Value<Float> a;
  public Value<Boolean> b;

  /** Called every physics step; with no sound device there is nothing to refresh. */
  public void a() {
  }
}
