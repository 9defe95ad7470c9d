/*
 * Arms the given launcher on its first touch, which starts the instruction fade, and passes every
 * touch on to Board.launch.
 */
package com.belnenor.game;

import playn.a.cd;
import playn.a.ce;

final class LauncherTouchListener extends cd {
  final Launcher launcher;

  LauncherTouchListener(Launcher l) {
    this.launcher = l;
  }

  @Override
  public final void a(ce e) {
    if (!launcher.armed) launcher.armed = true;
    launcher.board.launch(e);
  }
}
