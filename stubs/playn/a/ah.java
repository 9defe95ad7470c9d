// Stand-in for the engine's debug drawing of the physics world, used only while Board's
// drawPhysics is on. Headless: it keeps the canvas image it is given and draws nothing on it.
package playn.a;

import org.jbox2d.callbacks.DebugDraw;
import org.jbox2d.common.Color3f;
import org.jbox2d.common.OBBViewportTransform;
import org.jbox2d.common.Transform;
import org.jbox2d.common.Vec2;

public class ah extends DebugDraw {
  private ae image;

  public ah() {
    super(new OBBViewportTransform());
  }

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

  @Override
  public void drawPoint(Vec2 point, float radius, Color3f color) {
  }

  @Override
  public void drawSolidPolygon(Vec2[] vertices, int count, Color3f color) {
  }

  @Override
  public void drawCircle(Vec2 center, float radius, Color3f color) {
  }

  @Override
  public void drawSolidCircle(Vec2 center, float radius, Vec2 axis, Color3f color) {
  }

  @Override
  public void drawSegment(Vec2 from, Vec2 to, Color3f color) {
  }

  @Override
  public void drawTransform(Transform transform) {
  }

  @Override
  public void drawString(float x, float y, String text, Color3f color) {
  }
}
