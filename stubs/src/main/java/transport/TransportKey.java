// Stand-in for datatransport's TransportContext: backend name, priority and extras.
package transport;

import builders.TransportKeyBuilder;
import priority.PriorityCodes;

public class TransportKey {
    private final String backendName;
    private final PriorityCodes priority;
    private final byte[] extras;

    public TransportKey(String backendName, PriorityCodes priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static TransportKeyBuilder builder() {
        return new TransportKeyBuilder();
    }
}
