// Stand-in for Google Play Billing's BillingClientStateListener under the name ActivityHolder2 implements.
package billing;

public interface AdListenerCallback {
    void queryProductDetails(SetupResult result);

    void onServiceDisconnected();
}
