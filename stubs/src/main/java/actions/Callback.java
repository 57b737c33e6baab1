// Stand-in for a Google Mobile Ads debug-dialog callback (library code).
package actions;

public interface Callback {
    void run();
}
