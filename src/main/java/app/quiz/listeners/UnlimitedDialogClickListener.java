/*
 * Performs the choice made in the Unlimited hint-options dialog, reaching the Unlimited activity
 * through host.owner. Action 0 opens GetHints. Actions 1 and 2 check for at least 2 or 5 hints and
 * show a confirm dialog whose OK button goes to QuizDialogListener with codes 6 and 7. Action 3
 * spends 4 hints at once, saves the count and opens OpenWikipedia for the current question. Action
 * 4 shows a rewarded ad, and anything else only closes the menu.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;
import com.soldemex.car.brand.logo.quiz.Unlimited;
import android.app.AlertDialog;
import app.quiz.util.HintTextFormatter;

public final class UnlimitedDialogClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The owner reached through host holds the shared state: hints, hintsUsed, hintsText, prefs,
     * links, titles, currentIndex and menuDialog.
     */
    public final UnlimitedClickListener host;

    public UnlimitedDialogClickListener(UnlimitedClickListener unlimitedClickListener, int i) {
        this.action = i;
        this.host = unlimitedClickListener;
    }

    public final void onClick(View view) {
        UnlimitedClickListener unlimitedClickListener;
        switch (this.action) {
            case 0:
                Intent getHints = new Intent(host.owner, GetHints.class);
                host.owner.startActivity(getHints);
                // menuDialog is left open in this branch.
                break;
            case 1:
                unlimitedClickListener = host;
                // No hints are taken here. The count of 2 or more only gates the confirm dialog,
                // and OK hands off with code 6.
                if (unlimitedClickListener.owner.hints >= 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(unlimitedClickListener.owner);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.hints_title);
                    builder.setMessage(unlimitedClickListener.owner.getString(R.string.use_hints_message));
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    builder.setPositiveButton(R.string.dialog_ok, new QuizDialogListener(this, 6));
                    builder.show();
                } else {
                    Unlimited.showNotEnoughHints(unlimitedClickListener.owner);
                }
                // This runs on both branches, so the menu closes even when the player lacks hints.
                // The confirm dialog is a separate window and stays open.
                unlimitedClickListener.owner.menuDialog.dismiss();
                break;
            case 2:
                unlimitedClickListener = host;
                // With exactly 5 hints the confirm dialog appears, and with 4 the not-enough
                // notice shows instead.
                if (unlimitedClickListener.owner.hints >= 5) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(unlimitedClickListener.owner);
                    builder2.setIcon(R.mipmap.ic_launcher);
                    builder2.setTitle(R.string.hints_title);
                    builder2.setMessage(unlimitedClickListener.owner.getString(R.string.use_hints_message));
                    builder2.setNegativeButton(R.string.dialog_cancel, null);
                    builder2.setPositiveButton(R.string.dialog_ok, new QuizDialogListener(this,7));
                    builder2.show();
                } else {
                    Unlimited.showNotEnoughHints(unlimitedClickListener.owner);
                }
                unlimitedClickListener.owner.menuDialog.dismiss();
                break;
            case 3:
                unlimitedClickListener = host;
                Unlimited unlimited = unlimitedClickListener.owner;
                int i = unlimited.hints;
                // Hints are deducted before the article opens. For example, 6 hints become 2, and
                // hintsUsed grows by 4.
                if (i >= 4) {
                    Unlimited unlimited2 = unlimitedClickListener.owner;
                    unlimited2.hints = i - 4;
                    unlimited2.hintsUsed += 4;
                    TextView textView = unlimited2.hintsText;
                    StringBuilder stringBuilder = new StringBuilder();
                    unlimited = unlimitedClickListener.owner;
                    HintTextFormatter.appendAndSetText(stringBuilder, unlimited.hints, "", textView);
                    // The balance is saved under the "hints" key, the same key the PlayLevels
                    // branch writes. apply() writes asynchronously.
                    unlimitedClickListener.owner.prefs.edit().putInt("hints", unlimitedClickListener.owner.hints).apply();
                    unlimitedClickListener.owner.menuDialog.dismiss();
                    Intent intent = new Intent(unlimitedClickListener.owner, OpenWikipedia.class);
                    // links and titles must both have an entry at currentIndex, or get throws
                    // before the activity starts.
                    intent.putExtra("link", (String) unlimitedClickListener.owner.links.get(unlimitedClickListener.owner.currentIndex));
                    intent.putExtra("title", (String) unlimitedClickListener.owner.titles.get(unlimitedClickListener.owner.currentIndex));
                    unlimitedClickListener.owner.startActivity(intent);
                    break;
                }
                // The local unlimited still refers to owner here. No hints change, and the menu
                // stays open.
                Unlimited.showNotEnoughHints(unlimited);
                break;
            case 4:
                unlimitedClickListener = host;
                // The menu closes right after the ad request, whatever its outcome.
                Unlimited.showRewardedAd(unlimitedClickListener.owner);
                unlimitedClickListener.owner.menuDialog.dismiss();
                break;
            default:
                // This covers action 5, which UnlimitedClickListener wires to the close button,
                // and any other index.
                host.owner.menuDialog.dismiss();
                break;
        }
    }
}
