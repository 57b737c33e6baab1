// Stand-in for AppLovin's mediation ad-event callback (library code).
package callbacks;

public interface AdEventCallback {
    void onVideoCompleted();
}
