// Stand-in for Google Play Billing's QueryProductDetailsParams builder under the name HintPurchaseCallback
// uses (despite the name, it is the product-details query, not the purchase flow).
package billing;

public class BillingFlowParamsBuilder extends ProductQueryParams {
    @Override
    public BillingFlowParamsBuilder build() {
        return this;
    }
}
