/*
 * Holds the entity type name that level JSON uses for cups, as the test levels do.
 */
package com.belnenor.game.entity;

/**
 * A cup that scores the balls that enter it.
 */
public interface ScoreZone {
  String TYPE = "ScoreZone";
}
