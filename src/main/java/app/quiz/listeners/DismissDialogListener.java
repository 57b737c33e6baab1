/*
 * Dialog button listener whose only effect, picked by its action code, is to optionally dismiss
 * the dialog it is attached to.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only action 1 calls dismiss; action 0 and every other value return without doing
        // anything.
        switch (this.action) {
            default: {
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 0: {
                // Nothing beyond the dialog's own button handling
                break;
            }
        }
    }
}
