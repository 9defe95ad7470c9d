/*
 * A jbox2d world with gravity toward positive y, closed by four edge walls sized from BoardConfig,
 * with three layers stacked on the given scene, a score board, save data and a reset button.
 * PachinkoScreen calls update with a frame delta and stepWorld with a tick. update calls onFire on
 * every updatable and then update on every entity. stepWorld advances physics, handles the
 * contacts queued during that step, updates and expires updatables, and steps every entity.
 * Entities added through addEntity are indexed by their physics body, so contacts reach the game
 * objects, and launch turns a touch into a ball that costs one point.
 */
package com.belnenor.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Stack;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.collision.shapes.EdgeShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;
import org.jbox2d.dynamics.contacts.EdgeAndCircleContact;

import com.belnenor.game.entity.Ball;
import com.belnenor.game.entity.BallFactory;
import com.belnenor.game.entity.BallFactoryImpl;
import com.belnenor.game.entity.Body;
import com.belnenor.game.entity.Category;
import com.belnenor.game.entity.Collidable;
import com.belnenor.game.entity.Simulated;
import com.belnenor.game.entity.Updatable;

import playn.a.ac;
import playn.a.ae;
import playn.a.ah;
import playn.a.au;
import playn.a.av;
import playn.a.az;
import playn.a.ca;
import playn.a.ce;
import playn.a.cp;
import playn.a.cu;

/**
 * Contacts reported through beginContact() are stacked and handled in stepWorld after the world
 * step.
 */
public final class Board implements ContactListener {

  /**
   * Board size in world units and the pixel-to-world factor; dividing a world length by scale
   * gives pixels.
   */
  public BoardConfig config;
  public ScoreBoard scoreBoard;

  protected BallFactory ballFactory;
  /**
   * Shared by every board; sets the spread of sideways velocity and launch speed for new balls.
   */
  protected static Random random = new Random();

  /** The physics world. */
  protected World physicsWorld;

  private List<Simulated> entities;
  /**
   * Maps each physics body back to its entity: addEntity fills it and removeEntity empties it.
   * stepWorld uses it to find which entities a contact involves, and gets null for bodies never
   * added, such as the walls.
   */
  private HashMap<org.jbox2d.dynamics.Body, Body> bodyMap;
  /**
   * beginContact fills this during the world step and stepWorld drains it right after, so entities
   * are removed and notified only once jbox2d has unlocked the world; as a stack, contacts are
   * handled newest first.
   */
  private Stack<Contact> contactQueue;
  private ArrayList<Updatable> updatables;
  /**
   * Set by setPendingLaunch; while true, launch spawns at the stored world position instead of the
   * touched point.
   */
  private boolean launchPending = false;
  private float launchX, launchY;

  public SaveData saveData;
  private Assets assets;
  private static boolean drawPhysics = false;
  private ah debugDraw;
  public az backLayer;
  public az midLayer;
  public az frontLayer;

  public Board(az scene, BoardConfig cfg) {
    ca.g().a("PachinkoBoard(" + scene + ") -->");
    entities = new ArrayList<>(0);
    bodyMap = new HashMap<>();
    contactQueue = new Stack<>();
    assets = new Assets();
    updatables = new ArrayList<>();
    config = cfg;

    saveData = new SaveData();
    saveData.load();

    ballFactory = new BallFactoryImpl(this);

    scoreBoard = new ScoreBoard(this, cfg);

    backLayer = ca.d().e();
    scene.a(backLayer);

    midLayer = ca.d().e();
    scene.a(midLayer);

    frontLayer = ca.d().e();
    scene.a(frontLayer);

    // Gravity pulls toward the bottom edge at y equal to rows, which is why spawnBall starts balls
    // with a negative y velocity.
    Vec2 gravity = new Vec2(0, 15f);
    physicsWorld = new World(gravity);
    physicsWorld.setWarmStarting(true);
    physicsWorld.setContinuousPhysics(true);
    physicsWorld.setContactListener(this);

    // walls around the board

    BodyDef groundDef = new BodyDef();
    // Only the bottom edge carries the GROUND tag; stepWorld removes a ball that touches an edge
    // tagged GROUND, so the other three walls just bounce balls back.
    groundDef.userData = Category.GROUND;
    org.jbox2d.dynamics.Body wallBody = physicsWorld.createBody(groundDef);
    EdgeShape boardBottom = new EdgeShape();
    boardBottom.set(new Vec2(0, cfg.rows), new Vec2(cfg.columns, cfg.rows));
    wallBody.createFixture(boardBottom, 1f);

    wallBody = physicsWorld.createBody(new BodyDef());
    EdgeShape boardTop = new EdgeShape();
    boardTop.set(new Vec2(0, 0), new Vec2(cfg.columns, 0));
    wallBody.createFixture(boardTop, 1f);

    wallBody = physicsWorld.createBody(new BodyDef());
    EdgeShape boardLeft = new EdgeShape();
    boardLeft.set(new Vec2(0, 0), new Vec2(0, cfg.rows));
    wallBody.createFixture(boardLeft, 1f);

    wallBody = physicsWorld.createBody(new BodyDef());
    EdgeShape boardRight = new EdgeShape();
    boardRight.set(new Vec2(cfg.columns, 0), new Vec2(cfg.columns, cfg.rows));
    wallBody.createFixture(boardRight, 1f);

    if (drawPhysics) {
      // The debug image spans the board in pixels: with 18 columns and scale 0.05 it is 360 wide.
      ae debugImage = ca.d().a((int) (cfg.columns / cfg.scale),
          (int)(cfg.rows / cfg.scale));
      ca.d().c().a(ca.d().a(debugImage));
      debugDraw = new ah();
      debugDraw.a(debugImage);

      debugDraw.f();
      debugDraw.g();
      debugDraw.e();
      debugDraw.h();
      debugDraw.a();
      debugDraw.a(0f, 0f, 1f/cfg.scale);
      physicsWorld.setDebugDraw(debugDraw);
    }

    scoreBoard.initialize();

    Overlay resetButton = new Overlay(this);
    // Sizes here are pixels: at scale 0.05 the label height is 30, and padding by ten percent
    // below makes the button 33 tall.
    resetButton.height = 1.5f / resetButton.world.config.scale;
    au font = ca.d().a("Play", av.BOLD, resetButton.height);
    cu text = ca.d().a("RESET", new cp().a(font));
    resetButton.width = text.c() * 1.1f;
    resetButton.height = resetButton.height * 1.1f;
    resetButton.image = ca.d().a(resetButton.width, resetButton.height);
    ac canvas = resetButton.image.c();
    canvas.a(0x5505FF55);
    canvas.b(resetButton.width, resetButton.height);
    canvas.b(0xFF000000);
    canvas.a(5f);
    canvas.d(resetButton.width, resetButton.height);
    canvas.a(0xFF000000);
    canvas.a(text, resetButton.width / 2 - text.c() / 2, resetButton.height / 2 - text.d()
        / 2);
    resetButton.layer = ca.d().a(resetButton.image);
    resetButton.layer.a(true);
    resetButton.layer.b(-(float) (Math.PI / 2));
    // At scale 0.05 the button is placed at 3, 200 in pixels.
    resetButton.posX = 0.15f / resetButton.world.config.scale;
    resetButton.posY = 10f / resetButton.world.config.scale;
    resetButton.listener = new ResetListener(resetButton);
    ca.d().c().a(resetButton.layer);
    resetButton.layer.a(resetButton.listener);
    resetButton.layer.b(resetButton.posX, resetButton.posY);

    ca.g().a("PachinkoBoard(" + scene + ") <--");

  }

  public static void resetStatics() {
  }

  private void spawnBall(float x, float y, float speed) {
    Ball ball = ballFactory.create(x, y);
    if (scoreBoard.isBonus()) {
      ball.setBonus(true);
    } else {
      ball.setBonus(false);
    }
    // nextInt(20) returns 0 to 19, so the sideways velocity runs from -2.5 to 7.0 in steps of 0.5;
    // the vertical speed is negated so the ball starts out moving against gravity.
    ball.getBody().setLinearVelocity(new Vec2((random.nextInt(20) - 5f) / 2.0f, -speed));
    addEntity(ball);
    // Each spawned ball costs one point, which is what launch checks against.
    scoreBoard.decrementScore();
  }

  public final void update(float delta) {
    if (drawPhysics) {
      debugDraw.d().a();
      physicsWorld.drawDebugData();
    }
    scoreBoard.restart();
    for (Updatable b : updatables) {
      b.onFire();
    }

    for (Simulated b : entities) {
      b.update(delta);
    }
  }

  public final void setPendingLaunch(float x, float y) {
    launchY = y;
    launchX = x;
    launchPending = true;
  }

  public final void stepWorld(final int tick) {
    // The world advances a fixed 1/60 second with 8 velocity and 3 position iterations, whatever
    // tick is; tick only reaches the entity steps.
    physicsWorld.step(1f / 60, 8, 3);

    while (!contactQueue.isEmpty()) {
      Contact contact = contactQueue.pop();
      Body bodyA = bodyMap.get(contact.m_fixtureA.m_body);
      Body bodyB = bodyMap.get(contact.m_fixtureB.m_body);
      // a ball touching the ground is removed
      if (contact instanceof EdgeAndCircleContact) {
        // In jbox2d nodeA sits on body A and its other field points at body B, so dataA is body
        // B's tag and dataB body A's; that is why a BALL in dataA removes bodyB.
        Object dataA = contact.m_nodeA.other.m_userData;
        Object dataB = contact.m_nodeB.other.m_userData;
        if (dataA == Category.BALL && dataB == Category.GROUND) {
          removeEntity(bodyB);
        } else if (dataB == Category.BALL && dataA == Category.GROUND) {
          removeEntity(bodyA);
        }

      }
      // Both bodies were looked up before any removal, so a ball that just hit the ground still
      // gets onContact; walls have no entry, so wall contacts reach no entity.
      if (bodyA != null && bodyB != null) {
        if (bodyA instanceof Collidable) ((Collidable) bodyA).onContact(bodyB);
        if (bodyB instanceof Collidable) ((Collidable) bodyB).onContact(bodyA);
      }
    }

    // Finished updatables are gathered here and removed after the loop, since removing from
    // updatables while iterating it would throw ConcurrentModificationException.
    ArrayList<Updatable> toRemove = null;
    for (Updatable b : updatables) {
      b.update();
      if (b.isDone()) {
        if (toRemove == null) toRemove = new ArrayList<>();
        toRemove.add(b);
      }
    }

    // iterate over a copy, since stepping may add or remove entities.
    ArrayList<Simulated> simuls = new ArrayList<>(entities);
    for (Simulated b : simuls) {
      b.step(tick);
    }

    if (toRemove != null) {
      updatables.removeAll(toRemove);
    }
    if (assets != null) assets.release();
    scoreBoard.tick();
  }

  @Override
  public final void beginContact(final Contact contact) {
    // Only recorded here, because jbox2d calls this in the middle of its step, when bodies must
    // not be created or destroyed.
    contactQueue.push(contact);
  }

  @Override
  public final void endContact(final Contact contact) {
  }

  @Override
  public final void preSolve(final Contact contact, final Manifold oldManifold) {
  }

  @Override
  public final void postSolve(final Contact contact, final ContactImpulse impulse) {
  }

  public final void addUpdatable(Updatable u) {
    updatables.add(u);
  }

  /**
   * Only Body entities are indexed for contacts; other Simulated entities are stepped but never
   * told of collisions.
   */
  public final void addEntity(Simulated e) {
    entities.add(e);
    if (e instanceof Body) {
      Body body = (Body) e;
      bodyMap.put(body.getKey(), body);
    }
  }

  public final void launch(final ce e) {
    // Multiplying by scale turns touch pixels into world units: at scale 0.05 a touch at y 200
    // gives ty 10 and a speed of 30 to 34, so a larger y launches harder.
    float x = e.a_(), y = e.d();
    float tx = config.scale * x;
    float ty = config.scale * y;
    ca.g().a("Graphics: (" + x + "," + y + ") Physics " + "(" + tx + "," + ty + ")");
    float speed = random.nextInt(5) + 3f * ty;
    // A score of zero blocks launching, since each ball costs a point.
    if (scoreBoard.getScore() != 0) {
      if (launchPending) {
        spawnBall(launchX, launchY, speed);
      } else {
        spawnBall(tx, ty, speed);
      }
    }
  }

  public final Assets getAssets() {
    return assets;
  }

  /**
   * Only Ball instances go back to the ball factory; other bodies are just dropped from the list
   * and the index.
   */
  public final void removeEntity(final Simulated e) {
    entities.remove(e);
    if (e instanceof Body) {
      Body body = (Body) e;
      bodyMap.remove(body.getKey());
      if (e instanceof Ball) {
        ballFactory.release((Ball) e);
      }
    }
  }

  public final World getWorld() {
    return physicsWorld;
  }

  public final void save() {
    saveData.setScore(scoreBoard.getScore());
    saveData.save();
  }

  public final void resetScore() {
    scoreBoard.resetScore();
  }
}
