/*
 * Keeps the board, so that every cup sharing one group adds to that board's score board and plays
 * the ping sound from its assets.
 */
package com.belnenor.game.entity;

import com.belnenor.game.Board;

/**
 * What the cups of one board share: scoring on that board.
 */
public final class ScoreZoneGroup {
  private final Board board;

  public ScoreZoneGroup(Board board) {
    this.board = board;
  }

  /** Adds the points to the ball count and plays the cup's sound. */
  void score(int points) {
    board.scoreBoard.addScore(points);
    board.getAssets().playSound("ping");
  }
}
