/*
 * Fixes the board at 18 columns and (int)(18 × 1.778) = 32 rows of world units, and derives scale
 * as columns over screen width, so a 360-pixel-wide screen gives 0.05 world units per pixel.
 */
package com.belnenor.game;

import playn.a.ca;

public final class BoardConfig {
  public final int columns;
  public final int rows;
  public final float scale;

  public BoardConfig() {
    int width = ca.d().b();
    int height = ca.d().a();
    columns = 18;
    rows = (int) (columns * 1.778);

    scale = (float) columns / width;
    ca.g().a("Config(" + columns + "," + rows + "," + scale + " )");
    ca.g().a("\tExpected " + columns + " got " + ((int) (width * scale)));
    ca.g().a("\tExpected " + rows + " got " + (int) (height * scale));
  }

  public static int getTextColor() {
    float t = ca.c();
    if (t > .66f) return 0xFFFF0505;
    if (t > .33f) return 0xFF05FF05;
    return 0xFF0505FF;
  }
}
