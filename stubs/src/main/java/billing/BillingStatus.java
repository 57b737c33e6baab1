// Stand-in for Google Play Billing's BillingResult under the name BillingConnectionListener receives.
package billing;

public class BillingStatus extends J0.g {
    BillingStatus(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
