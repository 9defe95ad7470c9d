// Stand-in for the value holder: holds one value.
package c;

public class m {
  public final Object value;

  public m(Object value) {
    this.value = value;
  }

  public static m a(Object value) {
    return new m(value);
  }
}
