// Stand-in for Google Play Billing's QueryProductDetailsParams.Product.Builder.
package billing;

public class ProductQueryBuilder {
    public String productId;
    public String productType;

    public ProductQuery build() {
        return new ProductQuery(productId);
    }
}
