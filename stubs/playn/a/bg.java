// Stand-in for the engine's JSON array, handing on to org.json.
package playn.a;

import org.json.JSONArray;

public class bg {
  private final JSONArray array;

  bg(JSONArray array) {
    this.array = array;
  }

  public int a() {
    return array.length();
  }

  public bh a(int index) {
    return new bh(array.getJSONObject(index));
  }

  public bg b(int index) {
    return new bg(array.getJSONArray(index));
  }
}
