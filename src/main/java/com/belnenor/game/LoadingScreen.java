/*
 * Draws a full-width bar, a twentieth of the screen tall and two thirds of the way down, with a
 * progress fill and a centred LOADING label. show sets up sizes, surface and font and draws zero
 * progress. updateProgress redraws the whole surface each time and swaps in a fresh layer for it,
 * removing the previous one, and setting dismissed stops further redraws.
 */
package com.belnenor.game;

import playn.a.ac;
import playn.a.ae;
import playn.a.au;
import playn.a.av;
import playn.a.bd;
import playn.a.ca;
import playn.a.cp;
import playn.a.cu;

public final class LoadingScreen {
  ae surface;

  ac canvas;

  private cu loadingText;

  private au font;

  boolean dismissed = false;

  int barColor = 0xFFFF0505;

  int progressColor = 0xFF05FF05;

  int textColor = 0xFF000000;

  float barWidth;
  float barHeight;
  bd progressLayer;
  float progressX;
  float progressY;

  public final LoadingScreen show() {
    ca.g().a("Loading Image Started");
    barWidth = ca.d().b();
    barHeight = ca.d().a() * .05f;
    surface = ca.d().a(barWidth, barHeight);
    progressX = 0f;
    progressY = (ca.d().a() * .66f);
    canvas = surface.c();
    font = ca.d().a("Play", av.BOLD, barHeight);
    loadingText = ca.d().a("LOADING", new cp().a(font));
    updateProgress(0, 10);
    return this;
  }

  public final void updateProgress(int progress, int total) {
    // Once dismissed is true, further updates are skipped.
    if (dismissed) return;
    ca.g().a("updateProgress(" + progress + ", " + total + ")");
    canvas.a(barColor);
    canvas.b(barColor);
    canvas.a(barWidth, barHeight);
    // progress bar
    canvas.a(progressColor);
    canvas.b(progressColor);
    // The fill width is barWidth times progress over total, so 3 of 10 covers 30 percent; at zero
    // the fill is skipped and only the bar colour shows.
    if (progress > 0) canvas.a(barWidth * ((float) progress / total), barHeight);
    canvas.b(textColor);
    canvas.a(textColor);
    canvas.a(loadingText, barWidth / 2 - loadingText.c() / 2, barHeight /2 -loadingText.d()/2);

    // replace the previous layer in the scene graph
    bd layer = ca.d().a(surface);
    // The old layer leaves the scene before the new one is added, so only one bar is shown at a
    // time.
    if (progressLayer != null) {
      progressLayer.a(false);
      ca.d().c().b(progressLayer);
    }
    progressLayer = layer;
    progressLayer.d(barWidth);
    progressLayer.e(barHeight);
    progressLayer.b(progressX, progressY);
    ca.d().c().a(progressLayer);
    progressLayer.a(true);

    progressLayer.g();
  }
}
