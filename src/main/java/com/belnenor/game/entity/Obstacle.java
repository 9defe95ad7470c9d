/*
 * box takes half sizes, as setAsBox does, so box(0.5f, 0.25f) matches the 1 by 0.5 sprite. It is
 * package visible so that ScoreZoneEntity can build its cup with it.
 */
package com.belnenor.game.entity;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.dynamics.BodyType;

import com.belnenor.game.Board;

/**
 * A static spiked block, one unit wide and half a unit high, turned by its angle.
 */
public final class Obstacle extends Body {
  public static final String TYPE = "Obstacle";

  public Obstacle(Board board, float x, float y, float angle) {
    super(board, place(BodyType.STATIC, x, y, angle), box(0.5f, 0.25f), "Spike1", 1f, 0.5f);
  }

  static PolygonShape box(float halfWidth, float halfHeight) {
    PolygonShape box = new PolygonShape();
    box.setAsBox(halfWidth, halfHeight);
    return box;
  }
}
