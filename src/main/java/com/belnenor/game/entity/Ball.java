/*
 * Creates a dynamic circle 0.5 units across, tagged Category.BALL in its user data. Being a bullet
 * makes jbox2d check its collisions continuously, so a fast ball cannot skip through a thin peg.
 * Restitution 0.5 is set after super, once the fixture exists. setBonus swaps only the sprite.
 */
package com.belnenor.game.entity;

import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;

import com.belnenor.game.Board;

/**
 * A ball in play: a dynamic circle that bounces off the pegs.
 */
public final class Ball extends Body {
  public static final String TYPE = "Ball";
  private static final float RADIUS = 0.25f;

  public Ball(Board board, float x, float y, float angle) {
    super(board, definition(x, y, angle), circle(RADIUS), "ball", 2 * RADIUS, 2 * RADIUS);
    fixture.setRestitution(0.5f);
  }

  private static BodyDef definition(float x, float y, float angle) {
    BodyDef definition = place(BodyType.DYNAMIC, x, y, angle);
    definition.bullet = true;
    definition.userData = Category.BALL;
    return definition;
  }

  /** A bonus ball shows the fire image. */
  public void setBonus(boolean bonus) {
    show(bonus ? "ballFire" : "ball");
  }

  public org.jbox2d.dynamics.Body getBody() {
    return physicsBody;
  }
}
