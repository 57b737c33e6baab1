/*
 * Handles taps inside the hints panel that Play24HoursNumbersListener opens on the numbers quiz.
 * Each row holds an action code and reaches the quiz activity through parent.numbers, reading its
 * hints balance, prefs, urls, names and currentIndex. The panel must already be stored in
 * numbers.dialog before these listeners fire, because most branches dismiss it through that field.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.R;
import android.app.AlertDialog;
import app.quiz.util.HintTextFormatter;

public final class HintsDialogListener implements View.OnClickListener {
    /**
     * The listener that built the panel; it is used only to reach its numbers activity.
     */
    public final Play24HoursNumbersListener parent;
    public final int action;
    public HintsDialogListener(Play24HoursNumbersListener holder, int action) {
        this.action = action;
        parent = holder;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Intent intent = new Intent(parent.numbers, GetHints.class);
                parent.numbers.startActivity(intent);
                break;
            }
            case 1: {
                // Needs at least 2 hints. This branch only checks the balance and deducts nothing
                // itself; a yes tap goes to ActionClickListener with code 7.
                if (parent.numbers.hints >= 2) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(parent.numbers);
                    builder.setIcon(R.drawable.baseline_help_24);
                    builder.setTitle(R.string.confirmation);
                    builder.setMessage(parent.numbers.getString(R.string.use_hint_question));
                    builder.setNegativeButton(R.string.no, null);
                    builder.setPositiveButton(R.string.yes, new ActionClickListener(this, 7));
                    builder.show();
                } else {
                    Play24HoursChampionsNumbers.showOutOfHintsDialog(parent.numbers);
                }
                // The panel closes whichever dialog was just shown, so only the new dialog remains
                // on screen.
                parent.numbers.dialog.dismiss();
                break;
            }
            case 2: {
                // Same flow as code 1, with a threshold of 5 hints and code 8 on the yes button.
                if (parent.numbers.hints >= 5) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(parent.numbers);
                    builder.setIcon(R.drawable.baseline_help_24);
                    builder.setTitle(R.string.confirmation);
                    builder.setMessage(parent.numbers.getString(R.string.use_hint_question));
                    builder.setNegativeButton(R.string.no, null);
                    builder.setPositiveButton(R.string.yes, new ActionClickListener(this, 8));
                    builder.show();
                } else {
                    Play24HoursChampionsNumbers.showOutOfHintsDialog(parent.numbers);
                }
                parent.numbers.dialog.dismiss();
                break;
            }
            case 3: {
                if (parent.numbers.hints >= 4) {
                    // Wikipedia costs 4 hints, taken at once with no confirmation: with 6 hints
                    // the balance drops to 2 and hintsUsed grows by 4.
                    parent.numbers.hints -= 4;
                    parent.numbers.hintsUsed += 4;
                    HintTextFormatter.appendHintCount(new StringBuilder(), parent.numbers.hints, "", parent.numbers.hintsLabel);
                    // Persists the new balance under "hints"; apply() writes it to disk in the
                    // background.
                    parent.numbers.prefs.edit().putInt("hints", parent.numbers.hints).apply();
                    parent.numbers.dialog.dismiss();
                    Intent intent = new Intent(parent.numbers, OpenWikipedia.class);
                    // urls and names are read at the same currentIndex, so both lists must
                    // stay in step.
                    intent.putExtra("link", (String) parent.numbers.urls.get(parent.numbers.currentIndex));
                    intent.putExtra("title", (String) parent.numbers.names.get(parent.numbers.currentIndex));
                    parent.numbers.startActivity(intent);
                } else {
                    // With too few hints the panel is left open, unlike codes 1, 2 and 4, which
                    // close it.
                    Play24HoursChampionsNumbers.showOutOfHintsDialog(parent.numbers);
                }
                break;
            }
            case 4: {
                Play24HoursChampionsNumbers.showFreeHintsDialog(parent.numbers);
                parent.numbers.dialog.dismiss();
                break;
            }
            default: {
                // Code 5, the close button, and any unknown code only close the panel.
                parent.numbers.dialog.dismiss();
                break;
            }
        }
    }
}
