// Stand-in for datatransport's TransportContext (built by the library code merged into
// PurchaseAndQueryHandler; nothing reads one).
package transport;

import builders.TransportKeyBuilder;

public class TransportKey {
    public static TransportKeyBuilder builder() {
        return new TransportKeyBuilder();
    }
}
