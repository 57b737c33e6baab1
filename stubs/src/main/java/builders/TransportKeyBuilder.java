// Stand-in for datatransport's TransportContext.Builder.
package builders;

import priority.PriorityCodes;
import transport.TransportKey;

public class TransportKeyBuilder {
    public byte[] extras;
    private String backendName;
    private PriorityCodes priority;

    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    public void setPriority(PriorityCodes priority) {
        this.priority = priority;
    }

    public TransportKey build() {
        return new TransportKey(backendName, priority, extras);
    }
}
