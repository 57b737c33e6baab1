// Stand-in for a supplier interface R8 merged into ActivityHolder2 (nothing calls it).
package supplier;

public interface ObjectFactory {
    Object copy();
}
