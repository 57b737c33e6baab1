// Stand-in for Google Play Billing's BillingClient.Builder (under the name the app uses).
package billing;

import android.content.Context;

import callbacks.BillingParams;

public class StoreClientBuilder {
    /** The purchases-updated listener. */
    public J0.k_2 listener;
    /** The pending-purchases option. */
    public BillingParams options;

    public StoreClientBuilder(Context context) {
    }

    public StoreClient build() {
        return new StoreClient(listener);
    }
}
