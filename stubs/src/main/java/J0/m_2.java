// Stand-in for Google Play Billing's QueryProductDetailsParams.Product.Builder under its obfuscated
// name: a = product id, b = product type, a() = build.
package J0;

public class m_2 {
    public String a;
    public String b;

    public n_2 a() {
        return new n_2(a);
    }
}
