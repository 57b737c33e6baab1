// Stand-in for a static constant R8 left in shaded Guava, read by the app (whose value it never uses)
// before building a list; read as flags by HintPurchaseCallback and as state by ActivityHolder2.
package collect;

public class BillingConstants {
    public static int flags;
    public static int state;
}
