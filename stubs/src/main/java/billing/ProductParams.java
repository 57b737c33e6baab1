// Stand-in for Google Play Billing's BillingFlowParams.ProductDetailsParams: the product to buy.
package billing;

public class ProductParams {
    final ProductDetailsItem details;

    public ProductParams(ProductDetailsItem details) {
        this.details = details;
    }
}
