// Stand-in for androidx core's runnable that shows the soft keyboard for a focused view
// (WindowInsetsControllerCompat, before API 30).
package viewsupport;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewActionRunnable implements Runnable {
    private final View view;

    public ViewActionRunnable(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
