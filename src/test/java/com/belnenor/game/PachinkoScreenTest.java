/*
 * Runs PachinkoScreen through ca.a with taps as input lines, then checks body counts, the ball
 * count, stored values and the printed draw and sound lines. Each test has its own storage file.
 * Single assets are swapped by replacing the thread's context class loader, which the asset store
 * reads through.
 */
package com.belnenor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.jbox2d.dynamics.Body;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import playn.a.ca;

/**
 * Each job through PachinkoScreen on the engine stand-in, as Main joins them: start, launch, play,
 * reset, volume, save and restore, and the level's entity types.
 */
public class PachinkoScreenTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Kept so that restoreAssets can undo replaceAsset.
   */
  private final ClassLoader loader = Thread.currentThread().getContextClassLoader();
  private File storage;
  private String output;

  @Before
  public void useOwnStorage() {
    // ca.a makes a new Storage on each run, which reads this property then, so every start in one
    // test shares this file and never another test's.
    storage = new File(folder.getRoot(), "storage.properties");
    System.setProperty("pachinko.storage", storage.getPath());
  }

  @After
  public void restoreAssets() {
    // Also called in the middle of a test, so that each replaceAsset hides one asset on top of the
    // shipped ones.
    Thread.currentThread().setContextClassLoader(loader);
  }

  /** Starts the game and plays the input, keeping what it printed in output. */
  private PachinkoScreen start(String input) {
    PachinkoScreen screen = new PachinkoScreen();
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Draws, sounds and log lines are printed, so stdout is captured for the run and put back even
    // if the run throws.
    System.setOut(new PrintStream(printed, true));
    try {
      ca.a(screen, new StringReader(input));
    } finally {
      System.setOut(out);
    }
    output = printed.toString();
    return screen;
  }

  /** Serves the asset at path from url instead, or hides it when url is null. */
  private void replaceAsset(String path, URL url) {
    // getResourceAsStream goes through getResource, so a null url reads as a missing asset and any
    // other url is served in the asset's place.
    Thread.currentThread().setContextClassLoader(new ClassLoader(loader) {
      @Override
      public URL getResource(String name) {
        return name.equals("assets/" + path) ? url : super.getResource(name);
      }
    });
  }

  private void useLevel(String entities) throws IOException {
    File level = folder.newFile();
    // There are no shapes or polygons, so besides the four walls the bodies are just the given
    // entities, spliced in as raw JSON.
    Files.writeString(level.toPath(),
        "{\"shapes\": [], \"polygons\": [], \"Entities\": [" + entities + "]}");
    replaceAsset("levels/level1.json", level.toURI().toURL());
  }

  private static int bodies(PachinkoScreen screen) {
    return screen.board.getWorld().getBodyCount();
  }

  private static boolean ballAt(PachinkoScreen screen, float x, float y) {
    for (Body b = screen.board.getWorld().getBodyList(); b != null; b = b.getNext()) {
      // Any body within a thousandth of a unit counts, not only balls.
      if (Math.abs(b.getPosition().x - x) < 1e-3 && Math.abs(b.getPosition().y - y) < 1e-3) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void startLoadsTheLevelAndShowsAFullCount() {
    // Empty input runs init alone, with no update or paint.
    PachinkoScreen screen = start("");
    assertTrue(output.contains("updateProgress(14, 14)"));
    assertTrue(screen.loaded);
    // 4 walls, 3 polygons and 43 entities, the pegs of OpenN and OpenV among them
    assertEquals(50, bodies(screen));
    assertEquals(100, screen.board.scoreBoard.getScore());
    assertTrue(output.contains("draw: 100 BALLS"));
  }

  @Test
  public void aMissingImageOrLevelIsReportedAndTheScreenStaysUnloaded() {
    for (String missing : new String[] {"images/ball.png", "levels/level1.json"}) {
      replaceAsset(missing, null);
      // The blank line still runs 60 updates and paints on the unloaded screen.
      PachinkoScreen screen = start("\n");
      assertTrue(output.contains("Error loading world: missing asset " + missing));
      assertFalse(screen.loaded);
      restoreAssets();
    }
  }

  @Test
  public void aTapOnTheInstructionsLaunchesABallFromTheSender() {
    PachinkoScreen screen = start("");
    // The run is over, so the tap hits the current root, and no update follows: the ball stays
    // where it was made.
    ca.a(200f, 300f);
    assertEquals(99, screen.board.scoreBoard.getScore());
    assertEquals(51, bodies(screen));
    assertTrue(ballAt(screen, 16.8f, 29f));
  }

  @Test
  public void withoutASenderTheBallStartsAtTheTap() throws IOException {
    useLevel("");
    PachinkoScreen screen = start("");
    ca.a(200f, 300f);
    // With no sender the tap itself is used: 200 by 300 pixels is 10 by 15, 20 pixels per board
    // unit.
    assertTrue(ballAt(screen, 10f, 15f));
  }

  @Test
  public void noBallIsLaunchedAtACountOfZero() {
    PachinkoScreen screen = start("");
    while (screen.board.scoreBoard.getScore() > 0) screen.board.scoreBoard.decrementScore();
    ca.a(200f, 300f);
    // No ball was made, and the count stayed at zero.
    assertEquals(50, bodies(screen));
    assertEquals(0, screen.board.scoreBoard.decrementScore());
  }

  @Test
  public void aBallInACupScoresAndABallOnTheBottomWallLeavesPlay() throws IOException {
    // The first ball starts above the cup at (9, 20); the second, far left and low, meets the
    // bottom wall.
    useLevel("{\"type\": \"Ball\", \"x\": 9, \"y\": 15, \"a\": 0},"
        + "{\"type\": \"Ball\", \"x\": 3, \"y\": 25, \"a\": 0},"
        + "{\"type\": \"ScoreZone\", \"x\": 9, \"y\": 20, \"a\": 0, \"score\": 5}");
    PachinkoScreen screen = start("\n");
    assertEquals(105, screen.board.scoreBoard.getScore());
    // the four walls and the cup
    assertEquals(5, bodies(screen));
    // The sound board starts muted, so the cup's ping prints as muted.
    assertTrue(output.contains("sound: sounds/ping muted"));
    // After the jump to 105, the shown count climbs one ball at a time, each count drawn after the
    // one before.
    int shown = output.indexOf("draw: 101 BALLS");
    for (int count = 102; count <= 105; count++) {
      int next = output.indexOf("draw: " + count + " BALLS");
      assertTrue(next > shown);
      shown = next;
    }
  }

  @Test
  public void aTapOnResetBringsTheCountBackTo100() {
    PachinkoScreen screen = start("");
    screen.board.scoreBoard.addScore(40);
    // The count is 140 before this tap on the reset button at (20, 150).
    ca.a(20f, 150f);
    assertEquals(100, screen.board.scoreBoard.getScore());
  }

  @Test
  public void eachTapOnTheSpeakerCountsTheVolumeDownAndStoresIt() {
    PachinkoScreen screen = start("");
    d.a.f sound = screen.board.getAssets().getSoundBoard();
    assertEquals(true, sound.b.get());
    // Each speaker tap lowers the level, wrapping from 0 to 2, and stores it at once. Volume is
    // 0.4 per level, and level 0 mutes.
    int[] levels = {2, 1, 0, 2};
    float[] volumes = {0.8f, 0.4f, 0f, 0.8f};
    for (int i = 0; i < levels.length; i++) {
      ca.a(10f, 40f);
      assertEquals(Integer.toString(levels[i]), ca.h().a("Volume"));
      assertEquals(volumes[i], sound.a.get(), 0f);
      assertEquals(levels[i] == 0, sound.b.get());
    }
  }

  @Test
  public void aSaveIsReadByTheNextStart() throws IOException {
    // 101 is read at start; the tap at (200, 300) launches a ball, leaving 100.
    Files.writeString(storage.toPath(), "Score=101\n");
    PachinkoScreen first = start("200 300\n");
    // the shown count landed on 100 and stored the count at once
    assertEquals("100", ca.h().a("Score"));
    // Stores volume level 2, that is 0.8, for the second start to read.
    ca.a(10f, 40f);
    first.save();
    assertEquals("true", ca.h().a("Existing"));
    PachinkoScreen second = start("");
    assertEquals(first.board.scoreBoard.getScore(), second.board.scoreBoard.getScore());
    assertEquals(0.8f, second.board.getAssets().getSoundBoard().a.get(), 0f);
    assertTrue(second.board.saveData.hasSave());
  }

  @Test
  public void anUnreadableOrZeroStoredScoreGives100() throws IOException {
    for (String stored : new String[] {"lost", "0"}) {
      // The last pass writes 0, so the final check reads that run's storage, where the fallback
      // 100 was stored.
      Files.writeString(storage.toPath(), "Score=" + stored + "\n");
      assertEquals(100, start("").board.scoreBoard.getScore());
    }
    assertEquals("100", ca.h().a("Score"));
  }

  @Test
  public void levelTypesIgnoreCaseAndUnknownOnesAddNothing() throws IOException {
    File level = folder.newFile();
    // Written by hand because it needs a polygon; the type names vary in case, and Flipper is not
    // a known type.
    Files.writeString(level.toPath(), "{\"shapes\": [], \"Entities\": ["
        + "{\"type\": \"openn\", \"x\": 5, \"y\": 10, \"a\": 0},"
        + "{\"type\": \"OPENV\", \"x\": 12, \"y\": 10, \"a\": 0},"
        + "{\"type\": \"peg\", \"x\": 9, \"y\": 20, \"a\": 0},"
        + "{\"type\": \"Flipper\", \"x\": 9, \"y\": 25, \"a\": 0}],"
        + "\"polygons\": [[{\"x\": 1, \"y\": 1}, {\"x\": 2, \"y\": 1}, {\"x\": 2, \"y\": 2}]]}");
    replaceAsset("levels/level1.json", level.toURI().toURL());
    // 4 walls, 8 OpenN pegs, 10 OpenV pegs, a peg and a polygon
    assertEquals(24, bodies(start("")));
  }

  @Test
  public void theBonusWindowIsTheFirstElevenPointsPastEachHundredAbove150() {
    // 100 is below the window; 200 and 210 are in it, and 211 is past it.
    ScoreBoard score = start("").board.scoreBoard;
    assertFalse(score.isBonus());
    score.addScore(100);
    assertTrue(score.isBonus());
    score.addScore(10);
    assertTrue(score.isBonus());
    score.addScore(1);
    assertFalse(score.isBonus());
  }

  @Test
  public void listenersAreCalledOnlyWhenTheShownCountReachesTheirThresholdCountingUp() {
    ScoreBoard score = start("").board.scoreBoard;
    List<Integer> calls = new ArrayList<>();
    score.addListener(calls::add, 102);
    // Counting up to 103 passes 102 and calls the listener once; counting back down to 101 passes
    // 102 again and calls nothing.
    score.addScore(3);
    for (int i = 0; i < 3; i++) score.tick();
    score.decrementScore();
    score.decrementScore();
    for (int i = 0; i < 2; i++) score.tick();
    assertEquals(List.of(102), calls);
  }
}
