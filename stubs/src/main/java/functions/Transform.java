// Stand-in for a one-argument function interface of library code R8 merged into PurchaseAndQueryHandler.
package functions;

public interface Transform {
    Object apply(Object input);
}
