/*
 * Takes the Board built by the loader, hands it to the screen and marks the screen loaded, then
 * adds a volume control and a launcher as updatables. Both launcher sprites are placed from
 * world-unit positions divided by scale, and the touch listener goes to the instruction sprite. A
 * player with saved data starts with fade zero; errors only reach the error branch.
 */
package com.belnenor.game;

import playn.a.ca;

final class WorldLoadCallback implements playn.a.c.a_2 {
  final PachinkoScreen screen;

  WorldLoadCallback(PachinkoScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void a(final Object result) {
    Board board = (Board) result;
    ca.g().a("PachinkoBoard.init().onSuccess -- " + board);

    this.screen.board = board;
    this.screen.loaded = true;
    Board.resetStatics();
    board.addUpdatable(new VolumeControl(board).init());

    Launcher launcher = new Launcher(board);
    launcher.image = board.getAssets().getImage("launcher");
    launcher.sprite = Assets.createLayer(launcher.image);
    // Board units divided by scale give pixels: with scale 0.05, height is 14 units, or 280 pixels.
    float width = 1f / board.config.scale;
    float instructionWidth = 15f / board.config.scale;
    float height = 14f / board.config.scale;
    launcher.posX = 17f / board.config.scale;
    launcher.posY = 8f / board.config.scale;
    launcher.listener = new LauncherTouchListener(launcher);
    ca.d().c().a(launcher.sprite);
    // This must come before the instruction sprite reads launcher.fade below, so a saved game
    // shows the instructions at fade zero.
    if (board.saveData.hasSave()) launcher.fade = 0;
    launcher.sprite.b(launcher.posX, launcher.posY);
    launcher.sprite.a(true);
    launcher.sprite.d(width, height);
    launcher.sprite.a(.5f);

    // instructions sprite
    launcher.instructionSprite = Assets.createLayer(board.getAssets().getImage(
        "launchInstructions"));
    launcher.instructionSprite.b(3f / board.config.scale, launcher.posY);
    launcher.instructionSprite.a(true);
    launcher.instructionSprite.d(instructionWidth, height);
    launcher.instructionSprite.a(launcher.fade);
    launcher.instructionSprite.a(launcher.listener);
    ca.d().c().a(launcher.instructionSprite);

    board.addUpdatable(launcher);
  }

  @Override
  public final void a(final Throwable error) {
    ca.g().b("Error loading world: " + error.getMessage(), error);
  }
}
