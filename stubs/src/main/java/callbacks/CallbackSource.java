// Stand-in for the transition (androidx.transition) whose listeners are notified (a parameter type only).
package callbacks;

public class CallbackSource {
}
