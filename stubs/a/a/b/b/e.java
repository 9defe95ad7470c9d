// Stand-in for the physics engine's convex polygon shape: JBox2D's.
package a.a.b.b;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;

import a.a.c.n;

public class e extends PolygonShape {
  public void a(n[] points, int count) {
    Vec2[] vertices = new Vec2[count];
    for (int i = 0; i < count; i++) vertices[i] = points[i].vec();
    set(vertices, count);
  }
}
