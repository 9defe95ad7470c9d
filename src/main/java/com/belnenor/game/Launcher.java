/*
 * An updatable that never finishes. Once a touch has armed it, each update lowers the instruction
 * sprite's fade by 0.05 from its start of 0.9, and onFire acts only on the launcher sprite.
 */
package com.belnenor.game;

import com.belnenor.game.entity.Updatable;

import playn.a.bb;
import playn.a.bd;
import playn.a.cg;

public final class Launcher implements Updatable {
  bd sprite;
  cg listener;
  float posX;
  float posY;
  bb image;
  boolean armed = false;
  bd instructionSprite;
  float fade = .9f;
  Board board;

  public Launcher(Board board) {
    this.board = board;
  }

  @Override
  public final boolean isDone() {
    return false;
  }

  @Override
  public final void onFire() {
    sprite.g();
  }

  /*
   * Fades the instructions out once the launcher has been used.
   */
  @Override
  public final void update() {
    if (fade > 0f && armed) {
      fade -= .05f;
      instructionSprite.a(fade);
    }
  }
}
