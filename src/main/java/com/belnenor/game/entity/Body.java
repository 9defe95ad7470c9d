package com.belnenor.game.entity;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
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
  protected final a.a.d.a_2 physicsBody;
  protected final Fixture fixture;
  protected bd sprite;
  private final float width;
  private final float height;

  protected Body(Board board, a.a.d.b_2 definition, Shape shape, String image, float width,
      float height) {
    this.board = board;
    this.width = width;
    this.height = height;
    physicsBody = board.getWorld().a(definition);
    fixture = physicsBody.a(shape);
    show(image);
  }

  protected static a.a.d.b_2 place(BodyType type, float x, float y, float angle) {
    a.a.d.b_2 definition = new a.a.d.b_2();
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
    if (sprite != null) sprite.a();
    sprite = Assets.createLayer(board.getAssets().getImage(image));
    sprite.d(width, height);
    board.midLayer.a(sprite);
    update(0);
  }

  public final a.a.d.a_2 getKey() {
    return physicsBody;
  }

  /** Centres the sprite on the body, turned with it. */
  @Override
  public void update(float delta) {
    Vec2 p = physicsBody.body.getPosition();
    float angle = physicsBody.body.getAngle();
    float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
    sprite.b(p.x - (cos * width - sin * height) / 2, p.y - (sin * width + cos * height) / 2);
    sprite.b(angle);
  }

  @Override
  public void step(int tick) {
  }
}
