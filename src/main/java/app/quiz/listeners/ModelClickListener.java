package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.PlayCarModel;

import android.app.AlertDialog;

/**
 * Handles one row of the hint options dialog of PlayCarModel. Row 0 opens GetHints, 1 and 2 ask
 * to spend 2 or 5 hints on the question, 3 offers free hints for a video, and any other row only
 * closes the dialog.
 */
public final class ModelClickListener implements View.OnClickListener {
    public final int action;
    public final PlayCarModelClickListener owner;

    public ModelClickListener(PlayCarModelClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PlayCarModel activity = this.owner.playCarModel;
        switch (this.action) {
            case 0:
                // Opens the hint shop and leaves the options dialog open.
                activity.startActivity(new Intent(activity, GetHints.class));
                return;
            case 1:
                // Nothing is spent here; the confirm dialog's positive button does that.
                if (activity.hints >= 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.hints_title);
                    builder.setMessage(activity.getString(R.string.use_hints_message));
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    builder.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 17));
                    builder.show();
                } else {
                    PlayCarModel.showNotEnoughHints(activity);
                }
                // Closed in both branches.
                activity.optionsDialog.dismiss();
                return;
            case 2:
                // Nothing is spent here; the confirm dialog's positive button does that.
                if (activity.hints >= 5) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.hints_title);
                    builder.setMessage(activity.getString(R.string.use_hints_message));
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    builder.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 18));
                    builder.show();
                } else {
                    PlayCarModel.showNotEnoughHints(activity);
                }
                // Closed in both branches.
                activity.optionsDialog.dismiss();
                return;
            case 3:
                // The free hint needs no balance and no confirmation.
                PlayCarModel.showFreeHintsDialog(activity);
                activity.optionsDialog.dismiss();
                return;
            default:
                activity.optionsDialog.dismiss();
                return;
        }
    }
}
