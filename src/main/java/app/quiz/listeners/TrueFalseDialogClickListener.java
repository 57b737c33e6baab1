package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;
import com.soldemex.car.brand.logo.quiz.PlayTrueFalse;
import app.quiz.util.HintTextFormatter;

// Handles the options of the hints dialog in PlayTrueFalse; caseId picks the option.
public final class TrueFalseDialogClickListener implements View.OnClickListener {

    /**
     * The activity is two steps away, as owner.owner.
     */
    public final TrueFalseClickListener owner;
    public final int caseId;

    public TrueFalseDialogClickListener(TrueFalseClickListener outer, int id) {
        this.owner = outer;
        this.caseId = id;
    }

    @Override
    public void onClick(View v) {
        // 0 opens GetHints, 1 opens Wikipedia for 4 hints, 2 offers free hints, and any other value only
        // dismisses the hints dialog.
        switch (caseId) {

            case 0: {
                TrueFalseClickListener cl = owner;
                // hintsDialog is left open here.
                Intent intent = new Intent(cl.owner, GetHints.class);
                cl.owner.startActivity(intent);
                break;
            }

            case 1: {
                TrueFalseClickListener cl = owner;
                PlayTrueFalse context = cl.owner;

                // Opening Wikipedia costs 4 hints
                if (context.hints >= 4) {
                    // The hints move into hintsUsed, so their total is unchanged. For example, 7
                    // becomes 3.
                    context.hints -= 4;
                    context.hintsUsed += 4;
                    TextView tv = context.hintsTextView;
                    StringBuilder sb = new StringBuilder();
                    HintTextFormatter.appendAndSetText(sb, context.hints, "", tv);
                    // The reduced count is saved under "hints" so it persists after the activity
                    // closes.
                    context.prefs.edit().putInt("hints", context.hints).apply();

                    // Dialogo
                    context.hintsDialog.dismiss();

                    // Intent
                    Intent intent = new Intent(context, OpenWikipedia.class);
                    // links and titles share questionIndex, so both need an entry for the current
                    // question.
                    String link = context.links.get(context.questionIndex);
                    intent.putExtra("link", link);
                    String title = context.titles.get(context.questionIndex);
                    intent.putExtra("title", title);

                    context.startActivity(intent);
                } else {
                    // Out of hints
                    AlertDialog.Builder buildalert = new AlertDialog.Builder(context);
                    // Unlike the other screens, this one builds its own out-of-hints dialog with a
                    // different message. The hints dialog stays open behind it.
                    buildalert.setIcon(R.mipmap.ic_launcher);
                    buildalert.setTitle(R.string.hints_title);
                    buildalert.setMessage(context.getString(R.string.not_enough_hints_message));
                    buildalert.setPositiveButton(R.string.dialog_ok, new PlayTrueFalseClickListener(context, 1));
                    buildalert.show();
                }
                break;
            }

            case 2: {
                TrueFalseClickListener cl = owner;
                // The free-hints dialog opens before the hints dialog is closed.
                PlayTrueFalse.showFreeHintsDialog(cl.owner);
                cl.owner.hintsDialog.dismiss();
                break;
            }

            default:
                owner.owner.hintsDialog.dismiss();
        }
    }
}
