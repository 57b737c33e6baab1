// Stand-in for a Play Billing lambda R8 merged into a kind-switch class (RemoveAds keeps one, kind 3,
// as its acknowledge listener); it has no member the app calls.
package callbacks;

public class SelectorCallback {
    public SelectorCallback(int kind) {
    }
}
