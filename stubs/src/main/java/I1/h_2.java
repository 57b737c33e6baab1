// Stand-in for androidx concurrent-futures' Deferred.asListenableFuture() under its obfuscated name.
// Only the unreferenced topics.TopicsClient calls it; coroutines are not available here.
package I1;

public final class h_2 {
    private h_2() {
    }

    public static v2.a_2 b(Object deferred) {
        throw new UnsupportedOperationException("kotlinx-coroutines is not available");
    }
}
