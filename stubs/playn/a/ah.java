// Stand-in for the engine's debug drawing of the physics world, used only while Board's
// useTilemap is on. Headless: it keeps the canvas image it is given and draws nothing on it.
package playn.a;

public class ah {
  private ae image;

  public void a(ae image) {
    this.image = image;
  }

  public ac d() {
    return image.c();
  }

  public void a() {
  }

  public void e() {
  }

  public void f() {
  }

  public void g() {
  }

  public void h() {
  }

  public void a(float x, float y, float scale) {
  }
}
