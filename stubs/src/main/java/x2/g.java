// Stand-in for the static constant (shaded Guava) RemoveAdsPurchaseRunnable reads under this
// obfuscated name; its value is never used.
package x2;

public class g {
    public static int b;
}
