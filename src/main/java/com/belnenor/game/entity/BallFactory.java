package com.belnenor.game.entity;

/**
 * Makes a ball at a point, and takes a made ball back out of play.
 */
public interface BallFactory {
  Ball create(float x, float y);

  /** Takes a ball out of play. */
  void release(Ball ball);
}
