// Stand-in for the engine's asset watcher: reports images as they load, then that all have, or the
// first failure.
package playn.a;

import java.util.ArrayList;
import java.util.List;

public class u {
  private final w listener;
  private final List<bb> images = new ArrayList<>();

  public u(w listener) {
    this.listener = listener;
  }

  public void a(bb image) {
    images.add(image);
  }

  public void a() {
    for (int i = 0; i < images.size(); i++) {
      if (images.get(i).error != null) {
        listener.a(images.get(i).error);
        return;
      }
      listener.a(i + 1, images.size());
    }
    listener.a();
  }
}
