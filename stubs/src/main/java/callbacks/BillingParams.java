// Stand-in for the Play Billing lambdas R8 merged into one kind-switch class: the app passes kind 2 as
// a purchases-updated listener that does nothing, and kind 5 as the pending-purchases option.
package callbacks;

import java.util.List;

public class BillingParams implements J0.k_2 {
    public BillingParams(int kind) {
    }

    @Override
    public void a(J0.g result, List purchases) {
    }
}
