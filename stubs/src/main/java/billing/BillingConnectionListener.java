// Stand-in for Google Play Billing's BillingClientStateListener (under one of the names the app uses).
package billing;

public interface BillingConnectionListener {
    void onBillingSetupFinished(BillingStatus result);

    void onBillingServiceDisconnected();
}
