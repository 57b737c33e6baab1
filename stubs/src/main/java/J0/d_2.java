// Stand-in for Google Play Billing's BillingClientStateListener under its obfuscated name:
// d = onBillingSetupFinished, k = onBillingServiceDisconnected.
package J0;

public interface d_2 {
    void d(g result);

    void k();
}
