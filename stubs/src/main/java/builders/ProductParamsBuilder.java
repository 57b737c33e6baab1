// Stand-in for Google Play Billing's BillingFlowParams.ProductDetailsParams.Builder.
package builders;

import billing.ProductDetailsItem;
import billing.ProductParams;

public class ProductParamsBuilder {
    private ProductDetailsItem productDetails;

    public ProductParamsBuilder(int kind) {
    }

    public void setProductDetails(ProductDetailsItem productDetails) {
        this.productDetails = productDetails;
    }

    /**
     * Builds even with no product details set, unlike Play Billing's build(), which throws.
     */
    public ProductParams build() {
        return new ProductParams(productDetails);
    }
}
