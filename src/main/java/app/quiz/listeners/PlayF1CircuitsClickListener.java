package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import app.quiz.util.HintTextFormatter;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;
import com.soldemex.car.brand.logo.quiz.PLayF1Circuits;

import android.app.AlertDialog;

/**
 * Handles one row of the hint options dialog of PLayF1Circuits. Row 0 opens GetHints, 1 and 2 ask
 * to spend 2 or 5 hints on the question, 3 spends 4 hints on the Wikipedia page of the question,
 * 4 offers free hints for a video, and any other row only closes the dialog.
 */
public final class PlayF1CircuitsClickListener implements View.OnClickListener {
    public final int action;
    public final PlayF1CircuitsMenuListener holder;

    public PlayF1CircuitsClickListener(PlayF1CircuitsMenuListener holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PLayF1Circuits activity = this.holder.activity;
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
                    builder.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 5));
                    builder.show();
                } else {
                    PLayF1Circuits.showNotEnoughHints(activity);
                }
                // Closed in both branches.
                activity.alertDialog.dismiss();
                return;
            case 2:
                // Nothing is spent here; the confirm dialog's positive button does that.
                if (activity.hints >= 5) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.hints_title);
                    builder.setMessage(activity.getString(R.string.use_hints_message));
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    builder.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 6));
                    builder.show();
                } else {
                    PLayF1Circuits.showNotEnoughHints(activity);
                }
                // Closed in both branches.
                activity.alertDialog.dismiss();
                return;
            case 3:
                // Spends 4 hints at once, with no confirm step. For example, 6 hints become 2 and
                // hintsUsed grows by 4.
                if (activity.hints >= 4) {
                    activity.hints -= 4;
                    activity.hintsUsed += 4;
                    HintTextFormatter.format(new StringBuilder(), activity.hints, "", activity.hintsLabel);
                    activity.prefs.edit().putInt("hints", activity.hints).apply();
                    activity.alertDialog.dismiss();
                    Intent intent = new Intent(activity, OpenWikipedia.class);
                    intent.putExtra("link", (String) activity.wikiUrls.get(activity.currentIndex));
                    intent.putExtra("title", (String) activity.gpNames.get(activity.currentIndex));
                    activity.startActivity(intent);
                } else {
                    // Nothing is spent and the options dialog stays open.
                    PLayF1Circuits.showNotEnoughHints(activity);
                }
                return;
            case 4:
                PLayF1Circuits.showHintsDialog(activity);
                activity.alertDialog.dismiss();
                return;
            default:
                activity.alertDialog.dismiss();
                return;
        }
    }
}
