/*
 * Ball sets BALL as its BodyDef user data.
 */
package com.belnenor.game.entity;

/**
 * User data of a physics body, so that the board can tell a ball touching the ground.
 */
public enum Category {
  BALL, GROUND
}
