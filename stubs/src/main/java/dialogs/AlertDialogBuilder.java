// Stand-in for appcompat's AlertDialog.Builder: hands on to android.app.AlertDialog.Builder and
// applies the fields set in `params` when the dialog is created. m/h/l/o/g are the obfuscated names
// (G.g) some callers use for setTitle/setNegativeButton/setPositiveButton/show/create.
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public final AlertDialogParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        params = new AlertDialogParams(context);
    }

    @Override
    public AlertDialog create() {
        AlertDialogParams p = params;
        int icon = p.iconId != 0 ? p.iconId : p.icon != 0 ? p.icon : p.c;
        if (icon != 0) setIcon(icon);
        if (p.message != null || p.g != null) setMessage(p.message != null ? p.message : p.g);
        if (p.view != null || p.customView != null || p.q != null)
            setView(p.view != null ? p.view : p.customView != null ? p.customView : p.q);
        if (p.l != null) setNeutralButton(p.l, p.m);
        return super.create();
    }

    public AlertDialogBuilder m(int titleId) {
        setTitle(titleId);
        return this;
    }

    public AlertDialogBuilder h(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public AlertDialogBuilder l(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialog o() {
        return show();
    }

    public AlertDialog g() {
        return create();
    }
}
