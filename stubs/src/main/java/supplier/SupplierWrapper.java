// Stand-in for a supplier wrapper (library code) around a SupplierNode.
package supplier;

public class SupplierWrapper {
    public SupplierWrapper(SupplierNode node) {
    }
}
