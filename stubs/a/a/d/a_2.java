// Stand-in for the physics engine's body: one per JBox2D body, which holds it as its user data.
package a.a.d;

import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.Fixture;

import a.a.c.n;

public class a_2 {
  public final Body body;
  /** The user data of its definition. */
  public Object y;

  a_2(Body body, Object userData) {
    this.body = body;
    this.y = userData;
    body.setUserData(this);
  }

  public Fixture a(Shape shape) {
    return body.createFixture(shape, 1f);
  }

  /** Sets the linear velocity. */
  public void a(n velocity) {
    body.setLinearVelocity(velocity.vec());
  }
}
