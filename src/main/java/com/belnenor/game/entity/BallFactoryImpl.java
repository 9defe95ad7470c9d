/*
 * Makes every ball of one board at angle zero, and releases a ball by destroying its physics body
 * in that board's world and destroying its sprite layer.
 */
package com.belnenor.game.entity;

import com.belnenor.game.Board;

public final class BallFactoryImpl implements BallFactory {
  private final Board board;

  public BallFactoryImpl(Board board) {
    this.board = board;
  }

  @Override
  public Ball create(float x, float y) {
    return new Ball(board, x, y, 0);
  }

  /** Takes the ball out of the physics world and off the screen. */
  @Override
  public void release(Ball ball) {
    board.getWorld().destroyBody(ball.physicsBody);
    ball.sprite.a();
  }
}
