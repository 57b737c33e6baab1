// Stand-in for Google Play Billing's QueryProductDetailsParams.Product under its obfuscated name.
package J0;

import billing.ProductQuery;

public class n_2 extends ProductQuery {
    n_2(String productId) {
        super(productId);
    }
}
