// Stand-in for Google Play Billing's BillingFlowParams: the products a purchase flow is for.
package launch;

import com.google.android.gms.internal.ads.rk;

import java.util.List;

public class BillingLaunchRequest {
    /** The BillingFlowParams.ProductDetailsParams of each product. */
    public final List productParams;

    public BillingLaunchRequest(List productParams) {
        this.productParams = productParams;
    }

    public static rk newBuilder() {
        return new rk();
    }
}
