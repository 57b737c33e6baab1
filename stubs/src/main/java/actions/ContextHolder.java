// Stand-in for a Google Mobile Ads debug-dialog object holding the context it runs in (library code).
package actions;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
