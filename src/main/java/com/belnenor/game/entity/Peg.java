/*
 * A static circle 0.1 in radius with a sprite 0.2 square, so sprite and body match. Being static,
 * it stays where the level placed it.
 */
package com.belnenor.game.entity;

import org.jbox2d.dynamics.BodyType;

import com.belnenor.game.Board;

/**
 * A pin: a small static circle.
 */
public final class Peg extends Body {
  public static final String TYPE = "Peg";
  private static final float RADIUS = 0.1f;

  public Peg(Board board, float x, float y, float angle) {
    super(board, place(BodyType.STATIC, x, y, angle), circle(RADIUS), "pin", 2 * RADIUS,
        2 * RADIUS);
  }
}
