/*
 * Receives the level text, builds a Board over the camera layer, and wraps a LevelLoader for that
 * board and text in a watcher that Assets.load registers every image with.
 */
package com.belnenor.game;

import playn.a.az;
import playn.a.u;

final class WorldLoader extends playn.a.c.b_2 {
  final Sentinel sceneHolder;
  final az worldSpace;
  final BoardConfig config;
  final LoadingScreen loadingScreen;
  final playn.a.c.a_2 callback;

  WorldLoader(Sentinel sceneHolder, playn.a.c.a_2 failureCallback, az worldSpace,
      BoardConfig config, LoadingScreen loadingScreen, playn.a.c.a_2 callback) {
    // failureCallback goes to the superclass and callback is kept here. PachinkoScreen passes the
    // same object for both.
    super(failureCallback);
    this.sceneHolder = sceneHolder;
    this.worldSpace = worldSpace;
    this.config = config;
    this.loadingScreen = loadingScreen;
    this.callback = callback;
  }

  @Override
  public final void a(final Object file) {
    String levelText = (String) file;
    Board board = new Board(worldSpace, config);
    // The board, and so its Assets, must exist before the watcher; watcher.a() runs only after
    // load has added every image to it.
    u watcher = new u(new LevelLoader(this, levelText, board));
    board.getAssets().load(watcher);
    watcher.a();
  }
}
