// Stand-in for the physics engine's contact listener.
package a.a.a;

public interface c_2 {
  /** A contact began; called during the step. */
  void a(a.a.d.a.d_2 contact);
}
