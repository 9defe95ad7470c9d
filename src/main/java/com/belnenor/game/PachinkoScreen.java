/*
 * Builds the background, a camera layer and a loading bar, then requests levels/level1.json
 * through a WorldLoader. Until WorldLoadCallback sets board and loaded, the per-frame and per-tick
 * calls return at once; after that they go to Board.update and Board.stepWorld. save reaches the
 * board only once one exists.
 */
package com.belnenor.game;

import playn.a.ax;
import playn.a.az;
import playn.a.bb;
import playn.a.bd;
import playn.a.ca;

public final class PachinkoScreen extends ax {

  // these are done during the init.
  bd backgroundLayer;
  az camera;
  private BoardConfig config;
  boolean loaded = false;
  Board board = null;

  @Override
  public final void a() {
    ca.g().a("PachinkoBoard.init() -->");
    // The config is created once and reused if this runs again.
    if (config == null) config = new BoardConfig();

    // Background board.
    bb boardImage = ca.e().e("images/bg.png");
    backgroundLayer = ca.d().a(boardImage);
    backgroundLayer.e(ca.d().a());
    backgroundLayer.d(ca.d().b());
    ca.d().c().a(backgroundLayer);

    camera = ca.d().e();
    // 1/scale is the number of pixels per world unit, 20 at scale 0.05, so world coordinates under
    // the camera come out in pixels.
    camera.c(1f / config.scale);
    ca.d().c().a(camera);

    Sentinel sentinelUsedToKeepTheSceneActive = new Sentinel();
    WorldLoadCallback callback = new WorldLoadCallback(this);

    ca.g().a("PachinkoLoader.CreateWorld(" + "levels/level1.json" + "," + camera + ","
        + callback + ") -->");
    LoadingScreen loadingScreen = new LoadingScreen().show();
    ca.e().a("levels/level1.json", new WorldLoader(
      sentinelUsedToKeepTheSceneActive,callback,camera,config,loadingScreen,callback));
    ca.g().a("PachinkoLoader.CreateWorld(" + "levels/level1.json" + "," + camera + ","
        + callback + ") <--");
    ca.g().a("PachinkoBoard.init() <--");
  }

  @Override
  public final void a(float delta) {
    // pachinko board not ready? return early.
    if (!loaded) return;
    board.update(delta);
  }

  @Override
  public final void a(final int tick) {
    if (!loaded) return;
    board.stepWorld(tick);
  }

  public final void save() {
    ca.g().a("Save");
    if (board != null) board.save();
  }
}
