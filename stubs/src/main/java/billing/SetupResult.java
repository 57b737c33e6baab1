// Stand-in for Google Play Billing's BillingResult under the name AdListenerCallback receives.
package billing;

public class SetupResult extends J0.g {
    SetupResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
