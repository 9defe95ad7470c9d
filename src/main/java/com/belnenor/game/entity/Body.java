/*
 * Gives each entity a body in the board's world, with one fixture of density 1 from the given
 * shape. It also gives it a sprite of the given size in the board's middle layer. Subclasses build
 * the BodyDef with place and the shape with circle or their own helper. update keeps the sprite on
 * the body; step does nothing unless overridden.
 */
package com.belnenor.game.entity;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;

import com.belnenor.game.Assets;
import com.belnenor.game.Board;

import playn.a.bd;

/**
 * A Simulated with a physics body, keyed by it on the board, and a sprite that follows it. Sizes
 * are in board units: the board's layers sit in the camera group, which scales them to pixels.
 */
public abstract class Body implements Simulated {
  protected final Board board;
  protected final org.jbox2d.dynamics.Body physicsBody;
  protected final Fixture fixture;
  protected bd sprite;
  private final float width;
  private final float height;

  protected Body(Board board, BodyDef definition, Shape shape, String image, float width,
      float height) {
    this.board = board;
    // Set before show runs below, since show and update read width and height.
    this.width = width;
    this.height = height;
    physicsBody = board.getWorld().createBody(definition);
    fixture = physicsBody.createFixture(shape, 1f);
    show(image);
  }

  protected static BodyDef place(BodyType type, float x, float y, float angle) {
    BodyDef definition = new BodyDef();
    definition.type = type;
    definition.position.set(x, y);
    definition.angle = angle;
    return definition;
  }

  protected static Shape circle(float radius) {
    CircleShape circle = new CircleShape();
    circle.m_radius = radius;
    return circle;
  }

  /** Replaces the sprite with one of the named image. */
  protected final void show(String image) {
    // The old layer leaves the scene first, so a swap never leaves two sprites for one body.
    if (sprite != null) sprite.a();
    sprite = Assets.createLayer(board.getAssets().getImage(image));
    sprite.d(width, height);
    board.midLayer.a(sprite);
    // Places the new sprite on the body at once, before any paint.
    update(0);
  }

  public final org.jbox2d.dynamics.Body getKey() {
    return physicsBody;
  }

  /** Centres the sprite on the body, turned with it. */
  @Override
  public void update(float delta) {
    Vec2 p = physicsBody.getPosition();
    float angle = physicsBody.getAngle();
    float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
    // Puts the sprite's origin at the body centre minus its half size turned by the angle, so the
    // turned sprite stays centred. A ball 0.5 across at (9, 15) with angle 0 gets (8.75, 14.75).
    sprite.b(p.x - (cos * width - sin * height) / 2, p.y - (sin * width + cos * height) / 2);
    sprite.b(angle);
  }

  @Override
  public void step(int tick) {
  }
}
