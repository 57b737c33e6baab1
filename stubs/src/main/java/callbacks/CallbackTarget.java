// Stand-in for androidx.transition's Transition.TransitionListener.
package callbacks;

public interface CallbackTarget {
    void onStart(CallbackSource source);

    void onEnd(CallbackSource source);

    void onCancel(CallbackSource source);

    /**
     * No transition argument, unlike androidx's onTransitionPause.
     */
    void onPause();

    void onResume();
}
