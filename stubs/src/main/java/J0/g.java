// Stand-in for Google Play Billing's BillingResult under its obfuscated name: a = response code
// (0 OK, 1 USER_CANCELED, ...), b = debug message.
package J0;

public class g {
    public final int a;
    public final String b;

    public g(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
