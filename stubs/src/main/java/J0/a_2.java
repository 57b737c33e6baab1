// Stand-in for Google Play Billing's AcknowledgePurchaseParams and QueryPurchasesParams with their
// builders, which R8 merged into one class: (int) starts a builder, (a_2) builds, b = the purchase
// token or the product type.
package J0;

public class a_2 {
    public String b;

    public a_2(int kind) {
    }

    public a_2(a_2 builder) {
        this.b = builder.b;
    }
}
