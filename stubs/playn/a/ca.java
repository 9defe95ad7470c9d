// Stand-in for the 2D game engine's static access point: a plain, headless engine that draws no
// pixels. A run reads taps from its input, one "x y" line each, and plays one second of game time
// after every line.
package playn.a;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Scanner;

import javax.imageio.ImageIO;

import org.json.JSONObject;

public final class ca {
  private static Graphics graphics = new Graphics();
  private static final AssetStore assets = new AssetStore();
  private static final Json json = new Json();
  private static final Log log = new Log();
  private static Storage storage = new Storage();

  private ca() {
  }

  public static float c() {
    return (float) Math.random();
  }

  public static Graphics d() {
    return graphics;
  }

  public static AssetStore e() {
    return assets;
  }

  public static Json f() {
    return json;
  }

  public static Log g() {
    return log;
  }

  public static Storage h() {
    return storage;
  }

  /**
   * Runs a game on a new display and storage: init, then for each input line a tap at "x y" (a
   * blank line taps nothing) and 60 updates, each followed by a paint. Returns at the end of input.
   */
  public static void a(ax game, Reader input) {
    graphics = new Graphics();
    storage = new Storage();
    game.a();
    Scanner lines = new Scanner(input);
    int tick = 0;
    while (lines.hasNextLine()) {
      String[] xy = lines.nextLine().trim().split("\\s+");
      if (xy.length == 2) a(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
      for (int i = 0; i < 60; i++) {
        game.a(++tick);
        game.a(1f / 60);
      }
    }
  }

  /** A tap at display pixels: the topmost visible layer with a listener whose box holds it. */
  public static void a(float x, float y) {
    // Only layers directly in the root are tried, at display pixels, whereas the engine's own
    // pointer dispatch also reaches layers inside groups.
    for (int i = graphics.root.children.size() - 1; i >= 0; i--) {
      Layer layer = graphics.root.children.get(i);
      if (layer instanceof bd && ((bd) layer).hit(x, y)) {
        ((bd) layer).listener.a(new ce(x, y));
        return;
      }
    }
  }

  /** The display, 360 x 640 pixels, and the factory of its layers, images and text. */
  public static final class Graphics {
    final az root = new az();

    /**
     * Fixed here, whereas the engine reports the real size of the display it runs on.
     */
    public int a() {
      return 640;
    }

    public int b() {
      return 360;
    }

    public az c() {
      return root;
    }

    public az e() {
      return new az();
    }

    public bd a(bb image) {
      return new bd(image);
    }

    public ae a(float width, float height) {
      return new ae(width, height);
    }

    public au a(String name, av style, float size) {
      return new au(size);
    }

    public cu a(String text, cp format) {
      return new cu(text, format.font);
    }
  }

  /** Reads images and text files from assets/ on the classpath (the thread's context loader). */
  public static final class AssetStore {
    private static InputStream open(String path) throws IOException {
      InputStream in =
          Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + path);
      if (in == null) throw new IOException("missing asset " + path);
      return in;
    }

    public bb e(String path) {
      try (InputStream in = open(path)) {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("not an image: " + path);
        return new bb(image.getWidth(), image.getHeight(), null);
      } catch (IOException e) {
        return new bb(0, 0, e);
      }
    }

    public void a(String path, playn.a.c.a_2 callback) {
      String text;
      try (InputStream in = open(path)) {
        text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      } catch (IOException e) {
        callback.a(e);
        return;
      }
      callback.a(text);
    }
  }

  public static final class Json {
    public bh a(String text) {
      return new bh(new JSONObject(text));
    }
  }

  public static final class Log {
    public void a(String message) {
      System.out.println(message);
    }

    public void b(String message, Throwable error) {
      System.out.println(message + " (" + error + ")");
    }
  }

  /**
   * Keeps values in a properties file, pachinko.properties in the working directory or the path in
   * the system property pachinko.storage, so that the next start reads them.
   */
  public static final class Storage {
    private final File file = new File(System.getProperty("pachinko.storage", "pachinko.properties"));
    private final Properties values = new Properties();

    Storage() {
      if (file.exists()) {
        try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
          values.load(in);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }
    }

    public String a(String key) {
      return values.getProperty(key);
    }

    public void a(String key, String value) {
      values.setProperty(key, value);
      try (FileWriter out = new FileWriter(file, StandardCharsets.UTF_8)) {
        values.store(out, null);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }
}
