// Stand-in for a sound of a sound board. No sound device here: playing prints the path and the
// board's volume, or that it is muted.
package d.a;

public class b_2 {
  private final f board;
  private final String path;

  public b_2(f board, String path) {
    this.board = board;
    this.path = path;
  }

  public Player a() {
    return () -> System.out.println("sound: " + path
        + (board.b.get() ? " muted" : " volume " + board.a.get()));
  }

  public interface Player {
    /** Plays the sound. */
    void a();
  }
}
