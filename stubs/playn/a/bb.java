// Stand-in for the engine's image: its size, or the failure that kept it from loading.
package playn.a;

public class bb {
  final float width, height;
  final Throwable error;

  bb(float width, float height, Throwable error) {
    this.width = width;
    this.height = height;
    this.error = error;
  }
}
