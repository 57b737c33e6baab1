// Stand-in for datatransport's TransportContext.Builder; nothing reads what is set on it.
package builders;

import priority.PriorityCodes;
import transport.TransportKey;

public class TransportKeyBuilder {
    public byte[] extras;

    public void setBackendName(String backendName) {
    }

    public void setPriority(PriorityCodes priority) {
    }

    public TransportKey build() {
        return new TransportKey();
    }
}
