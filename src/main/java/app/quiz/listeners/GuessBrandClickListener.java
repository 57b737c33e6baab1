/*
 * Responds to taps on the hints-dialog options of GuessTheBrandCountry, which it reaches as
 * owner.country, and keeps that screen's hints, hintsUsed, saved preference and hintsLabel in
 * step. Case 0 starts GetHints. Cases 1 and 2 only check for a 2- or 5-hint balance and pass this
 * listener with id 3 or 4 to ActionClickListener. Case 3 takes 4 hints and launches OpenWikipedia
 * with the current question's link and title, and case 4 opens the free-hints dialog. Cases 1, 2,
 * 4 and default always close the hints dialog, and case 3 closes it only after a successful spend.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountry;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;
import app.quiz.util.HintTextFormatter;

// Handles the options of the hints dialog in GuessTheBrandCountry; caseId picks the option.
public final class GuessBrandClickListener implements View.OnClickListener {

    /**
     * Supplies the country screen; all the state this class changes lives on that screen.
     */
    public final GuessTheBrandCountryViewClickListener owner;
    public final int caseId;

    public GuessBrandClickListener(GuessTheBrandCountryViewClickListener listener, int idCase) {
        this.owner = listener;
        this.caseId = idCase;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {

            // Spends nothing and leaves the hints dialog open; GetHints is started on top of the
            // country screen.
            case 0: {
                GuessTheBrandCountryViewClickListener cl = owner;
                Intent intent = new Intent(cl.country, GetHints.class);
                cl.country.startActivity(intent);
                break;
            }

            case 1: {
                GuessTheBrandCountryViewClickListener cl = owner;
                GuessTheBrandCountry context = cl.country;

                // Enough hints: show a confirmation dialog
                if (context.hints >= 2) {
                    // This only checks that 2 hints are available. No hints are deducted here;
                    // confirming passes the choice to ActionClickListener with id 3.
                    AlertDialog.Builder buildalert = new AlertDialog.Builder(context);
                    buildalert.setIcon(R.mipmap.ic_launcher);
                    buildalert.setTitle(R.string.hints_title);

                    buildalert.setMessage(context.getString(R.string.use_hints_message));

                    buildalert.setNegativeButton(R.string.dialog_cancel, null);

                    buildalert.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 3));

                    buildalert.show();
                } else {
                    // Fewer than 2 hints, for example 0 or 1, shows the screen's static
                    // out-of-hints dialog instead of the confirmation.
                    GuessTheBrandCountry.showOutOfHintsDialog(context);
                }
                // The hints dialog closes after either dialog is shown, so the new dialog stays up
                // while the hints dialog goes away.
                cl.country.hintsDialog.dismiss();
                break;
            }

            case 2: {
                GuessTheBrandCountryViewClickListener cl = owner;
                GuessTheBrandCountry context = cl.country;

                // Enough hints: show a confirmation dialog
                if (context.hints >= 5) {
                    // Same as case 1 except that the threshold is 5 and ActionClickListener gets
                    // id 4.
                    AlertDialog.Builder buildalert = new AlertDialog.Builder(context);
                    buildalert.setIcon(R.mipmap.ic_launcher);
                    buildalert.setTitle(R.string.hints_title);
                    buildalert.setMessage(context.getString(R.string.use_hints_message));
                    buildalert.setNegativeButton(R.string.dialog_cancel, null);
                    buildalert.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 4));
                    buildalert.show();
                } else {
                    GuessTheBrandCountry.showOutOfHintsDialog(context);
                }
                cl.country.hintsDialog.dismiss();
                break;
            }

            case 3: {
                GuessTheBrandCountryViewClickListener cl = owner;
                GuessTheBrandCountry context = cl.country;

                // Opening Wikipedia costs 4 hints
                if (context.hints >= 4) {
                    // The deduction and the hintsUsed increase come before the label update, the
                    // save and the Wikipedia launch. With exactly 4 hints the balance drops to 0.
                    context.hints -= 4;
                    context.hintsUsed += 4;

                    TextView tv = context.hintsLabel;
                    StringBuilder sb = new StringBuilder();
                    HintTextFormatter.appendAndSetText(sb, context.hints, "", tv);

                    // Saved under "hints" so the lower balance survives a restart; apply() does
                    // not block this click.
                    context.prefs.edit().putInt("hints", context.hints).apply();
                    cl.country.hintsDialog.dismiss();

                    Intent intent = new Intent(context, OpenWikipedia.class);
                    // links and titles are indexed in parallel by questionIndex, so both must hold
                    // an entry for the current question.
                    String link = context.links.get(context.questionIndex);
                    intent.putExtra("link", link);
                    String title = context.titles.get(context.questionIndex);
                    intent.putExtra("title", title);

                    context.startActivity(intent);
                } else {
                    // With 3 or fewer hints nothing is spent, and the hints dialog stays open
                    // behind the out-of-hints dialog.
                    GuessTheBrandCountry.showOutOfHintsDialog(context);
                }
                break;
            }

            case 4: {
                // The free-hints dialog is shown first, then the hints dialog is closed.
                GuessTheBrandCountry.showFreeHintsDialog(owner.country);
                owner.country.hintsDialog.dismiss();
                break;
            }

            default:
                owner.country.hintsDialog.dismiss();
        }
    }
}
