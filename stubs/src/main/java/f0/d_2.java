// Stand-in for androidx privacy-sandbox's TopicsManager implementation over the platform
// android.adservices.topics.TopicsManager (mode selects the extension-level variant).
package f0;

import android.adservices.topics.TopicsManager;

public class d_2 extends f {
    private final TopicsManager manager;
    private final int mode;

    public d_2(TopicsManager manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }
}
