package com.belnenor.game;

import java.util.HashMap;

import playn.a.au;
import playn.a.av;
import playn.a.bb;
import playn.a.bd;
import playn.a.ca;
import playn.a.u;
import react.Value;

/**
 * Holds the images and sounds for one board, keyed by the bare names listed below. load must run
 * before getImage, playSound or getSoundBoard return anything but null.
 */
public final class Assets {

  /**
   * Names of the images to load from the images folder.
   */
  protected String[] imageNames = { "flash", "speaker_high",
      "speaker_low", "speaker_off", "cup", "ball", "pin", "launcher", "ballFire", "flameSprite",
      "Spike1", "bg2", "ping", "launchInstructions" };
  protected String[] soundNames = {"metalKlink", "ping", "flame1", "flame2"};
  protected HashMap<String, bb> images;
  protected HashMap<String, d.a.b_2> sounds;
  private d.a.f soundBoard;
  protected au playFont;

  public Assets() {
    images = new HashMap<>();
    sounds = new HashMap<>();
  }

  public static bd createLayer(bb image) {
    return ca.d().a(image);
  }

  public final d.a.f getSoundBoard() {
    return soundBoard;
  }

  public final bb getImage(final String name) {
    return images.get(name);
  }

  public final void load(final u watcher) {
    soundBoard = new d.a.f();
    soundBoard.b = Value.create(false);
    soundBoard.a = Value.create(1.0f);
    for (final String name : imageNames) {
      // The map key is the bare name, so getImage("ball") finds images/ball.png.
      final String path = "images/" + name + ".png";
      final bb image = ca.e().e(path);
      // Every image is registered with the watcher before it is stored.
      watcher.a(image);
      images.put(name, image);
    }
    for (final String name : soundNames) {
      // Sound paths carry no extension, unlike image paths.
      final String path = "sounds/" + name;
      final d.a.b_2 sound = new d.a.b_2(soundBoard, path);
      sounds.put(name, sound);
    }
    playFont = ca.d().a("Play", av.BOLD, ca.d().a() / 10f);
  }

  public final au getPlayFont() {
    return playFont;
  }

  /**
   * An unknown name gets null from the map, and this line then throws a NullPointerException.
   */
  public final void playSound(final String name) {
    sounds.get(name).a().a();
  }

  public final void release() {
    // soundBoard is only set by load, so calling this before load does nothing.
    if(soundBoard!=null) soundBoard.a();
  }
}
