// Stand-in for a supplier node (library code): inner is the node it wraps.
package supplier;

public class SupplierNode {
    public Object inner;
}
