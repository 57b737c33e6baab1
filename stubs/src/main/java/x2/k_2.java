// Stand-in for the one-element immutable list (shaded Guava) under the obfuscated name
// RemoveAdsPurchaseRunnable uses.
package x2;

import collect.ProductDetailsList;

public class k_2 extends ProductDetailsList {
    public k_2(Object element) {
        super(element);
    }
}
