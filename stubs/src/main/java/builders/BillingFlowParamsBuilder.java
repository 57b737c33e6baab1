// Stand-in for Google Play Billing's BillingFlowParams.ProductDetailsParams.Builder under the name
// ActivityHolder2 uses; R8 merged an app-set-id client role into the same class (delegate,
// getAppSetIdInfo), which only ActivityHolder2's unreached then() uses.
package builders;

import com.google.android.gms.tasks.Task;

public class BillingFlowParamsBuilder extends ProductParamsBuilder {
    public Object delegate;

    public BillingFlowParamsBuilder(int kind) {
        super(kind);
    }

    public Task getAppSetIdInfo() {
        throw new UnsupportedOperationException("app set id is not available");
    }
}
