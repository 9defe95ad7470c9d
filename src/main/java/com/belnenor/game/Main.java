/*
 * Creates the screen, hands it and standard input to ca.a, and calls save only after that call
 * returns.
 */
package com.belnenor.game;

import java.io.InputStreamReader;

import playn.a.ca;

/**
 * Starts the game, reading taps from standard input, and saves when the input ends.
 */
public final class Main {
  public static void main(String[] args) {
    PachinkoScreen screen = new PachinkoScreen();
    ca.a(screen, new InputStreamReader(System.in));
    screen.save();
  }
}
