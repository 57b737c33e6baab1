// Stand-in for Google Play Billing's QueryProductDetailsParams(.Builder) under its obfuscated name:
// b = setProductList, a = build.
package J0;

import billing.ProductQueryParams;
import collect.ProductDetailsList;

public class l_2 extends ProductQueryParams {
    public void b(ProductDetailsList productList) {
        setProductList(productList);
    }

    public l_2 a() {
        return this;
    }
}
