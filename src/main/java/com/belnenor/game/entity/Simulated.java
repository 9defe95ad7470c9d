/*
 * Body implements it: its update moves the sprite onto the body and its step does nothing.
 */
package com.belnenor.game.entity;

/**
 * Something on the board: update runs every paint, step after every physics step.
 */
public interface Simulated {
  void update(float delta);

  void step(int tick);
}
