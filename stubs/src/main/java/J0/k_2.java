// Stand-in for Google Play Billing's PurchasesUpdatedListener under its obfuscated name:
// a = onPurchasesUpdated (purchases is null when there are none).
package J0;

import java.util.List;

public interface k_2 {
    void a(g result, List purchases);
}
