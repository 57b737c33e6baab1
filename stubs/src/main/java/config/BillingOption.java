// Stand-in for Google Play Billing's pending-purchases option under the name RemoveAds uses.
package config;

public class BillingOption {
    public BillingOption(int kind) {
    }
}
