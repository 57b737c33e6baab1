// Stand-in for Google Play Billing's BillingClient.Builder under the second name the app uses (RemoveAds).
package billing;

import android.content.Context;

import config.BillingOption;

public class BillingConnectionBuilder {
    /** The purchases-updated listener. */
    public J0.k_2 listener;
    /** The pending-purchases option. */
    public BillingOption option;

    public BillingConnectionBuilder(Context context) {
    }

    public BillingConnection build() {
        return new BillingConnection(listener);
    }
}
