package billing;

/** Test-only switch of the billing stand-in: the store then sells (and owns) the given products. */
public final class PaidStore {
    private PaidStore() {
    }

    public static void pay(String productId) {
        StoreClient.paidForTests.add(productId);
    }

    public static void clear() {
        StoreClient.paidForTests.clear();
        StoreClient.boughtForTests.clear();
    }
}
