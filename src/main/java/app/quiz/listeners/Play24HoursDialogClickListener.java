/*
 * Handles taps on the rows of the hint options dialog that PlayMenuClickListener builds for the 24
 * Hours champions quiz. Each instance holds an action code and reaches the activity through its
 * parent listener, reading the hint count and the open dialog stored in activity.dialogBuilder.
 * Paid options check the hint balance first and show the not-enough-hints message when it is
 * short. The two cheaper options only ask for confirmation, with the OK button handing code 9 or
 * 10 to ActionClickListener, while the Wikipedia option spends its hints right here.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsYears;
import android.app.AlertDialog;
import app.quiz.util.HintTextFormatter;

public final class Play24HoursDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PlayMenuClickListener parent;

    public Play24HoursDialogClickListener(PlayMenuClickListener playMenuClickListener, int i) {
        this.action = i;
        this.parent = playMenuClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Code 0 opens the GetHints screen and leaves the options dialog open behind it.
            case 0:
                PlayMenuClickListener playMenuClickListener = this.parent;
                Play24HoursChampionsYears play24HoursChampionsYears = playMenuClickListener.activity;
                Intent intent = new Intent(play24HoursChampionsYears, GetHints.class);
                playMenuClickListener.activity.startActivity(intent);
                return;
            case 1:
                PlayMenuClickListener playMenuClickListener2 = this.parent;
                Play24HoursChampionsYears play24HoursChampionsYears2 = playMenuClickListener2.activity;
                // Two hints are needed: with 2 hints the confirmation appears, with 1 the shortage
                // message does, and nothing is deducted in this listener.
                if (play24HoursChampionsYears2.hints >= 2) {
                    Play24HoursChampionsYears play24HoursChampionsYears3 = playMenuClickListener2.activity;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(play24HoursChampionsYears2);
                    alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                    alertDialogBuilder.setTitle(R.string.hints_title);
                    alertDialogBuilder.setMessage(play24HoursChampionsYears3.getString(R.string.use_hints_message));
                    alertDialogBuilder.setNegativeButton(R.string.dialog_cancel, null);
                    alertDialogBuilder.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 9));
                    alertDialogBuilder.show();
                } else {
                    Play24HoursChampionsYears.showNotEnoughHints(play24HoursChampionsYears2);
                }
                // The options dialog is dismissed on both branches, so only the confirmation or
                // the shortage message remains on screen.
                this.parent.activity.dialogBuilder.dismiss();
                return;
            case 2:
                PlayMenuClickListener playMenuClickListener3 = this.parent;
                Play24HoursChampionsYears play24HoursChampionsYears4 = playMenuClickListener3.activity;
                // Same flow as code 1, but with a threshold of 5 hints and code 10 for the
                // confirmation's OK button.
                if (play24HoursChampionsYears4.hints >= 5) {
                    Play24HoursChampionsYears play24HoursChampionsYears5 = playMenuClickListener3.activity;
                    AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(play24HoursChampionsYears4);
                    alertDialogBuilder2.setIcon(R.mipmap.ic_launcher);
                    alertDialogBuilder2.setTitle(R.string.hints_title);
                    alertDialogBuilder2.setMessage(play24HoursChampionsYears5.getString(R.string.use_hints_message));
                    alertDialogBuilder2.setNegativeButton(R.string.dialog_cancel, null);
                    alertDialogBuilder2.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 10));
                    alertDialogBuilder2.show();
                } else {
                    Play24HoursChampionsYears.showNotEnoughHints(play24HoursChampionsYears4);
                }
                this.parent.activity.dialogBuilder.dismiss();
                return;
            case 3:
                // Spends 4 hints to open the Wikipedia page of the current question
                PlayMenuClickListener playMenuClickListener4 = this.parent;
                Play24HoursChampionsYears play24HoursChampionsYears6 = playMenuClickListener4.activity;
                int i = play24HoursChampionsYears6.hints;
                // For example, 6 hints become 2 and hintsUsed grows by 4; the new count is shown
                // in hintsView and saved before the dialog closes and the page opens.
                if (i >= 4) {
                    play24HoursChampionsYears6.hints = i - 4;
                    play24HoursChampionsYears6.hintsUsed += 4;
                    HintTextFormatter.appendHint(new StringBuilder(), this.parent.activity.hints, "", play24HoursChampionsYears6.hintsView);
                    this.parent.activity.prefs.edit().putInt("hints", this.parent.activity.hints).apply();
                    this.parent.activity.dialogBuilder.dismiss();
                    Intent intent2 = new Intent(this.parent.activity, OpenWikipedia.class);
                    // Both extras come from parallel lists indexed by questionIndex, so wikiUrls
                    // and driverNames must each hold an entry for the current question.
                    intent2.putExtra("link", (String) this.parent.activity.wikiUrls.get(this.parent.activity.questionIndex));
                    intent2.putExtra("title", (String) this.parent.activity.driverNames.get(this.parent.activity.questionIndex));
                    this.parent.activity.startActivity(intent2);
                } else {
                    // With fewer than 4 hints only the shortage message is shown, and this branch
                    // does not dismiss the options dialog.
                    Play24HoursChampionsYears.showNotEnoughHints(play24HoursChampionsYears6);
                }
                return;
            case 4:
                PlayMenuClickListener playMenuClickListener5 = this.parent;
                // Code 4 opens the free hints dialog and then closes the options dialog.
                Play24HoursChampionsYears.showFreeHintsDialog(playMenuClickListener5.activity);
                this.parent.activity.dialogBuilder.dismiss();
                return;
            default:
                // Code 5, set on the close button, and any unmatched value only dismiss the
                // options dialog.
                this.parent.activity.dialogBuilder.dismiss();
                return;
        }
    }
}
