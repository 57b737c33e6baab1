// Stand-in for kotlinx-coroutines' CoroutineDispatcher under its obfuscated name (a type only).
package Y2;

public class d_2 {
}
