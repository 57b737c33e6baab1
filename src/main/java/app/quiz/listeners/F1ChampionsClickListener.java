/*
 * Acts on a tap in the PlayF1ChampionsYears hints dialog, reaching the screen through owner.years
 * and reading or writing its hints, hintsUsed, prefs, hintsLabel and hintsDialog. Case 0 opens
 * GetHints. Cases 1 and 2 need at least 2 or 5 hints before they show a confirmation that forwards
 * this listener to ActionClickListener. Case 3 spends 4 hints at once and opens OpenWikipedia, and
 * case 4 shows the free-hints dialog. Every case except 0 closes the hints dialog, though case 3
 * does so only when there are enough hints.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsYears;
import app.quiz.util.HintTextFormatter;

// Handles the options of the hints dialog in PlayF1ChampionsYears; caseId picks the option.
public final class F1ChampionsClickListener implements View.OnClickListener {

    /**
     * Only its years field is read, so it must refer to the screen whose hintsDialog is currently
     * showing.
     */
    public final PlayF1ChampionsYearsViewClickListener owner;
    public final int caseId;

    public F1ChampionsClickListener(PlayF1ChampionsYearsViewClickListener outer, int id) {
        this.owner = outer;
        this.caseId = id;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {

            // The hints dialog is not dismissed in this case, so it stays open behind the GetHints
            // screen.
            case 0: {
                PlayF1ChampionsYearsViewClickListener cl = owner;
                Intent intent = new Intent(cl.years, GetHints.class);
                cl.years.startActivity(intent);
                break;
            }

            case 1: {
                PlayF1ChampionsYearsViewClickListener cl = owner;
                PlayF1ChampionsYears context = cl.years;

                // Enough hints: show a confirmation dialog
                if (context.hints >= 2) {
                    // The 2-hint check only gates the confirmation. Nothing is spent here; the
                    // positive button hands off to ActionClickListener id 21.
                    AlertDialog.Builder buildalert = new AlertDialog.Builder(context);
                    buildalert.setIcon(R.mipmap.ic_launcher);
                    buildalert.setTitle(R.string.hints_title);

                    buildalert.setMessage(context.getString(R.string.use_hints_message));

                    // A null listener means Cancel only closes the confirmation, leaving the hint
                    // balance as it was.
                    buildalert.setNegativeButton(R.string.dialog_cancel, null);

                    buildalert.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 21));

                    buildalert.show();
                } else {
                    PlayF1ChampionsYears.showOutOfHintsDialog(context);
                }
                // This runs in both branches, so the hints dialog closes whether the confirmation
                // or the out-of-hints dialog was shown.
                cl.years.hintsDialog.dismiss();
                break;
            }

            case 2: {
                PlayF1ChampionsYearsViewClickListener cl = owner;
                PlayF1ChampionsYears context = cl.years;

                // Enough hints: show a confirmation dialog
                if (context.hints >= 5) {
                    // Same flow as case 1 but with a 5-hint threshold and id 22. For example, 4
                    // hints lead to the out-of-hints dialog here, even though case 3 would accept
                    // them.
                    AlertDialog.Builder buildalert = new AlertDialog.Builder(context);
                    buildalert.setIcon(R.mipmap.ic_launcher);
                    buildalert.setTitle(R.string.hints_title);
                    buildalert.setMessage(context.getString(R.string.use_hints_message));
                    buildalert.setNegativeButton(R.string.dialog_cancel, null);
                    buildalert.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 22));
                    buildalert.show();
                } else {
                    PlayF1ChampionsYears.showOutOfHintsDialog(context);
                }
                cl.years.hintsDialog.dismiss();
                break;
            }

            case 3: {
                PlayF1ChampionsYearsViewClickListener cl = owner;
                PlayF1ChampionsYears context = cl.years;

                // Opening Wikipedia costs 4 hints
                if (context.hints >= 4) {
                    // Example: 6 hints become 2 and hintsUsed rises by 4. The check above keeps
                    // hints from going negative.
                    context.hints -= 4;
                    context.hintsUsed += 4;

                    TextView tv = context.hintsLabel;
                    StringBuilder sb = new StringBuilder();
                    HintTextFormatter.appendAndSetText(sb, context.hints, "", tv);

                    // The new balance is saved under the "hints" key with apply(), which writes in
                    // the background; the field already holds the new value.
                    context.prefs.edit().putInt("hints", context.hints).apply();
                    cl.years.hintsDialog.dismiss();

                    Intent intent = new Intent(context, OpenWikipedia.class);
                    // currentIndex must be a valid position in both wikiUrls and driverNames.
                    String link = (String) context.wikiUrls.get(context.currentIndex);
                    intent.putExtra("link", link);
                    String title = (String) context.driverNames.get(context.currentIndex);
                    intent.putExtra("title", title);

                    context.startActivity(intent);
                } else {
                    // Unlike cases 1 and 2, this branch does not dismiss the hints dialog.
                    PlayF1ChampionsYears.showOutOfHintsDialog(context);
                }
                break;
            }

            case 4: {
                // The free-hints dialog opens before the hints dialog is dismissed.
                PlayF1ChampionsYears.showFreeHintsDialog(owner.years);
                owner.years.hintsDialog.dismiss();
                break;
            }

            default:
                // Any caseId other than 0 to 4 only closes the hints dialog.
                owner.years.hintsDialog.dismiss();
        }
    }
}
