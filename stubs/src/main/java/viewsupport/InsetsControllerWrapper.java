// Stand-in for androidx core's WindowInsetsControllerCompat.Impl30: the view, or the platform
// WindowInsetsController, it controls.
package viewsupport;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsControllerWrapper {
    public View view;
    public WindowInsetsController insetsController;

    public InsetsControllerWrapper(View view, int kind) {
    }
}
