// Stand-in for kotlinx-coroutines' CoroutineScope(..) and async(..) under their obfuscated names.
// Only the unreferenced topics.TopicsClient calls them; coroutines are not available here.
package V2;

public final class s_2 {
    private s_2() {
    }

    /** CoroutineScope(context). */
    public static Object a(Y2.d_2 context) {
        throw new UnsupportedOperationException("kotlinx-coroutines is not available");
    }

    /** scope.async(block). */
    public static Object b(Object scope, Object block) {
        throw new UnsupportedOperationException("kotlinx-coroutines is not available");
    }
}
