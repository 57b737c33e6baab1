// Stand-in for kotlinx-coroutines' main dispatcher holder under its obfuscated name: a = the main
// dispatcher.
package X2;

public final class m_2 {
    public static final Y2.d_2 a = new Y2.d_2();

    private m_2() {
    }
}
