// Stand-in for Google Play Billing's BillingClient under the second set of names the app uses
// (RemoveAds); it behaves as StoreClient.
package billing;

import android.app.Activity;

import launch.BillingLaunchRequest;

public class BillingConnection extends StoreClient {
    BillingConnection(J0.k_2 purchasesListener) {
        super(purchasesListener);
    }

    public void startConnection(J0.d_2 listener) {
        connect(listener);
    }

    /** startConnection with the listener kind ActivityHolder2 implements. */
    public void h(final AdListenerCallback listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.queryProductDetails(new SetupResult(0, ""));
            }
        });
    }

    public void endConnection() {
        disconnect();
    }

    public void fetchProductDetails(ProductQueryParams params, ProductDetailsCallback callback) {
        queryProductDetails(params, callback);
    }

    /** queryProductDetailsAsync under its obfuscated name. */
    public void f(ProductQueryParams params, ProductDetailsCallback callback) {
        queryProductDetails(params, callback);
    }

    public void startPurchaseFlow(Activity activity, BillingLaunchRequest request) {
        launchBillingFlow(activity, request);
    }

    /** acknowledgePurchase: accepted; no caller listens for the answer. */
    public void a(J0.a_2 params, Object listener) {
    }
}
