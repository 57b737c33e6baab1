// Stand-in for androidx.transition's TransitionNotification (tells one listener of one event).
package callbacks;

public interface CallbackDispatch {
    void dispatch(CallbackTarget target, CallbackSource source);
}
