// Stand-in for the physics engine's world, handing on to JBox2D's World.
package a.a.d;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.CircleContact;
import org.jbox2d.dynamics.contacts.Contact;
import org.jbox2d.dynamics.contacts.EdgeAndCircleContact;

import a.a.c.n;
import a.a.d.a.d_2;
import a.a.d.a.l;

public class m extends World {
  public m(n gravity) {
    super(gravity.vec());
  }

  public void d() {
    setWarmStarting(true);
  }

  public void f() {
    setContinuousPhysics(true);
  }

  /** Each begin contact reaches the listener as a copy that keeps its values after the step. */
  public void a(final a.a.a.c_2 listener) {
    setContactListener(new ContactListener() {
      @Override
      public void beginContact(Contact contact) {
        d_2 copy = contact instanceof EdgeAndCircleContact ? new l()
            : contact instanceof CircleContact ? new a.a.d.a.c_2() : new d_2();
        a_2 bodyA = (a_2) contact.getFixtureA().getBody().getUserData();
        a_2 bodyB = (a_2) contact.getFixtureB().getBody().getUserData();
        copy.g_2 = new d_2.Fixture(bodyA);
        copy.h = new d_2.Fixture(bodyB);
        copy.e_2 = new d_2.Edge(bodyB);
        copy.f = new d_2.Edge(bodyA);
        listener.a(copy);
      }

      @Override
      public void endContact(Contact contact) {
      }

      @Override
      public void preSolve(Contact contact, Manifold oldManifold) {
      }

      @Override
      public void postSolve(Contact contact, ContactImpulse impulse) {
      }
    });
  }

  public a_2 a(b_2 definition) {
    return new a_2(createBody(definition), definition.b);
  }

  /** One fixed time step. */
  public void b() {
    step(1f / 60, 8, 3);
  }

  /** Debug drawing: headless, there is nothing to draw on. */
  public void c() {
  }

  public void a(playn.a.ah debugDraw) {
  }
}
