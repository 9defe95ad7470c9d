/*
 * onFire and destroy do nothing unless overridden, so an implementer needs only isDone and update.
 */
package com.belnenor.game.entity;

/**
 * Updated by the board after every physics step, and dropped once done. onFire runs every paint.
 */
public interface Updatable {
  boolean isDone();

  void update();

  default void onFire() {
  }

  default void destroy() {
  }
}
