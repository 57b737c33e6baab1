// Stand-in for AppLovin's Facebook mediation adapter (library code): the callback it reports video
// events to.
package mediation;

import callbacks.AdEventCallback;

public class MediaAdapter {
    public AdEventCallback eventCallback;
}
