// Stand-in for androidx privacy-sandbox's TopicsManager implementation over the platform
// android.adservices.topics.TopicsManager (mode selects the extension-level variant); only the
// unreferenced topics.TopicsClient builds one.
package f0;

import android.adservices.topics.TopicsManager;

public class d_2 extends f {
    public d_2(TopicsManager manager, int mode) {
    }
}
