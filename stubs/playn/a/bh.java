// Stand-in for the engine's JSON object, handing on to org.json.
package playn.a;

import org.json.JSONObject;

public class bh {
  private final JSONObject object;

  bh(JSONObject object) {
    this.object = object;
  }

  public float a(String key) {
    return object.getFloat(key);
  }

  public int b(String key) {
    return object.getInt(key);
  }

  public String c(String key) {
    return object.getString(key);
  }

  public bh d(String key) {
    JSONObject value = object.optJSONObject(key);
    return value == null ? null : new bh(value);
  }

  public bg e(String key) {
    return new bg(object.getJSONArray(key));
  }
}
