// Stand-in for kotlinx-coroutines' Dispatchers under its obfuscated name: a = the default dispatcher.
package V2;

public final class z_2 {
    public static final Y2.d_2 a = new Y2.d_2();

    private z_2() {
    }
}
