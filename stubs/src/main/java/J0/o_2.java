// Stand-in for Google Play Billing's PurchasesResponseListener (the app names it nowhere; the
// listener it passes to the purchases query, PurchaseAndQueryHandler, implements it here):
// a = onQueryPurchasesResponse.
package J0;

import java.util.List;

public interface o_2 {
    void a(g result, List purchases);
}
