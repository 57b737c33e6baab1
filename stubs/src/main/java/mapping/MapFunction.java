// Stand-in for a one-argument function interface of library code R8 merged into PurchaseAndQueryHandler.
package mapping;

public interface MapFunction {
    Object apply(Object input);
}
