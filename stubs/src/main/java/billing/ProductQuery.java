// Stand-in for Google Play Billing's QueryProductDetailsParams.Product: the id of a product asked for.
package billing;

public class ProductQuery {
    final String productId;

    protected ProductQuery(String productId) {
        this.productId = productId;
    }
}
