/*
 * A 1.5 by 1 box whose fixture is a sensor, so balls pass into it while contacts are still
 * reported. onContact removes each ball from the board and scores this cup's points through the
 * group passed in, which cups share. It ignores bodies that are not balls.
 */
package com.belnenor.game.entity;

import org.jbox2d.dynamics.BodyType;

import com.belnenor.game.Board;

/**
 * A cup: a static sensor that takes each ball entering it out of play and scores its points. It
 * adds itself to the board.
 */
public final class ScoreZoneEntity extends Body implements ScoreZone, Collidable {
  private final ScoreZoneGroup group;
  private final int score;

  public ScoreZoneEntity(Board board, ScoreZoneGroup group, float x, float y, float angle,
      int score) {
    super(board, place(BodyType.STATIC, x, y, angle), Obstacle.box(0.75f, 0.5f), "cup", 1.5f, 1f);
    this.group = group;
    this.score = score;
    fixture.setSensor(true);
    board.addEntity(this);
  }

  @Override
  public void onContact(Body other) {
    if (other instanceof Ball) {
      board.removeEntity(other);
      group.score(score);
    }
  }
}
