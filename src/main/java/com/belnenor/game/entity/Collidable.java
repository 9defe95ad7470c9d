/*
 * ScoreZoneEntity implements it to remove and score the balls that touch it.
 */
package com.belnenor.game.entity;

/**
 * Told by the board of each body it came into contact with.
 */
public interface Collidable {
  void onContact(Body other);
}
