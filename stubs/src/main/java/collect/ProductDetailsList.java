// Stand-in for the one-element immutable list (Guava ImmutableList.of, shaded into Play Billing) the
// app wraps a product in.
package collect;

import java.util.AbstractList;

public class ProductDetailsList extends AbstractList<Object> {
    private final Object element;

    public ProductDetailsList(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("index " + index + ", size 1");
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
