// Stand-in for the physics engine's circle-circle contact.
package a.a.d.a;

public class c_2 extends d_2 {
}
