// Stand-in for appcompat's AlertController.AlertParams (the parameters an AlertDialog builder collects).
// The first commit writes its fields under several names (readable ones and the obfuscated ones of
// e.d_2); each group below is one property, and AlertDialogBuilder uses whichever name was set.
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialogParams {
    /** The builder's context (e.d_2's name). */
    public final Context a;
    /** Icon resource: iconId, icon or c. */
    public int iconId, icon, c;
    /** Message: message or g. */
    public CharSequence message, g;
    /** Custom view: view, customView or q. */
    public View view, customView, q;
    /** Neutral button text and listener. */
    public CharSequence l;
    public DialogInterface.OnClickListener m;

    public AlertDialogParams(Context context) {
        a = context;
    }
}
