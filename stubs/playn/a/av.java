// Stand-in for the engine's font style.
package playn.a;

public enum av {
  BOLD
}
