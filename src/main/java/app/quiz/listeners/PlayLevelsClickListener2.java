/*
 * Carries out the choice a player makes in the PlayLevels hint menu, reaching the activity's hint
 * count, preferences, question lists and menu dialog through host.levels. Actions 1 and 2 only
 * check the count and ask for confirmation, handing the confirmed action to ActionClickListener
 * with codes 25 and 26. Action 3 spends hints itself, saves the new count and opens OpenWikipedia
 * for the current question. Action 4 shows a rewarded ad and action 0 opens GetHints. Every path
 * except action 0, and action 3 with too few hints, dismisses menuDialog.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.OpenWikipedia;
import com.soldemex.car.brand.logo.quiz.PlayLevels;
import android.app.AlertDialog;
import app.quiz.util.HintTextFormatter;

/**
 * Handles one row of the PlayLevels menu dialog. action picks the row; host.levels is the
 * PlayLevels activity that owns the dialog and the hint count.
 */
public final class PlayLevelsClickListener2 implements View.OnClickListener {

    /**
     * Row selector: 0 opens GetHints, 1 shows a confirm gated on 2 hints, 2 shows a confirm gated
     * on 5 hints, 3 opens the article for 4 hints, and 4 shows a rewarded ad. Any other value only
     * closes the menu.
     */
    public final int action;
    public final PlayLevelsClickListener host;

    public PlayLevelsClickListener2(PlayLevelsClickListener playLevelsClickListener, int i) {
        this.action = i;
        this.host = playLevelsClickListener;
    }

    public final void onClick(View view) {
        PlayLevelsClickListener playLevelsClickListener;
        switch (this.action) {
            case 0:
                // This is the only branch that leaves menuDialog open.
                Intent getHints = new Intent(host.levels, GetHints.class);
                host.levels.startActivity(getHints);
                return;
            case 1:
                playLevelsClickListener = host;
                // The confirm dialog appears only with at least 2 hints. No hints are deducted in
                // this branch; the positive button hands off to ActionClickListener with action 25.
                if (playLevelsClickListener.levels.hints >= 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(playLevelsClickListener.levels);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.hints_title);
                    builder.setMessage(playLevelsClickListener.levels.getString(R.string.use_hints_message));
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    // The new ActionClickListener receives this listener along with code 25, and
                    // it runs only if the player taps OK.
                    builder.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 25));
                    builder.show();
                } else {
                    PlayLevels.showNotEnoughHints(playLevelsClickListener.levels);
                }
                // This runs on both branches, so the menu closes whether the confirm dialog or the
                // not-enough-hints notice is shown. The confirm dialog is a separate window and
                // stays up.
                playLevelsClickListener.levels.menuDialog.dismiss();
                return;
            case 2:
                playLevelsClickListener = host;
                // Same flow as action 1, but gated on at least 5 hints. With exactly 5 the confirm
                // appears, with 4 the notice shows, and OK hands off with code 26.
                if (playLevelsClickListener.levels.hints >= 5) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(playLevelsClickListener.levels);
                    builder2.setIcon(R.mipmap.ic_launcher);
                    builder2.setTitle(R.string.hints_title);
                    builder2.setMessage(playLevelsClickListener.levels.getString(R.string.use_hints_message));
                    builder2.setNegativeButton(R.string.dialog_cancel, null);
                    builder2.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 26));
                    builder2.show();
                } else {
                    PlayLevels.showNotEnoughHints(playLevelsClickListener.levels);
                }
                playLevelsClickListener.levels.menuDialog.dismiss();
                return;
            case 3:
                playLevelsClickListener = host;
                // Unlike actions 1 and 2, this branch deducts right away with no confirm dialog.
                // For example, 7 hints leave 3, and hintsUsed grows by 4.
                int i = playLevelsClickListener.levels.hints;
                if (i >= 4) {
                    PlayLevels playLevels = playLevelsClickListener.levels;
                    playLevels.hints = i - 4;
                    playLevels.hintsUsed += 4;
                    TextView textView = playLevels.hintsLabel;
                    StringBuilder stringBuilder = new StringBuilder();
                    playLevels = playLevelsClickListener.levels;
                    // This runs after the deduction, so the formatter gets the reduced count, a
                    // fresh StringBuilder and hintsLabel.
                    HintTextFormatter.appendAndSetText(stringBuilder, playLevels.hints, "", textView);
                    // The count is saved under the "hints" key with apply(), which writes
                    // asynchronously. The in-memory field already holds the new value.
                    playLevelsClickListener.levels.prefs.edit().putInt("hints", playLevelsClickListener.levels.hints).apply();
                    // The menu is closed before OpenWikipedia starts, so it is not showing when
                    // the player returns.
                    playLevelsClickListener.levels.menuDialog.dismiss();
                    Intent intent = new Intent(playLevelsClickListener.levels, OpenWikipedia.class);
                    // links and titles are both indexed by questionIndex, so each needs an entry at
                    // that index or get throws.
                    intent.putExtra("link", (String) playLevelsClickListener.levels.links.get(playLevelsClickListener.levels.questionIndex));
                    intent.putExtra("title", (String) playLevelsClickListener.levels.titles.get(playLevelsClickListener.levels.questionIndex));
                    playLevelsClickListener.levels.startActivity(intent);
                    return;
                }
                // With fewer than 4 hints nothing is deducted and the menu stays open, so the
                // player can pick another row.
                PlayLevels.showNotEnoughHints(playLevelsClickListener.levels);
                return;
            case 4:
                playLevelsClickListener = host;
                // The menu is dismissed right after the ad request, whatever its outcome.
                PlayLevels.showRewardedAd(playLevelsClickListener.levels);
                playLevelsClickListener.levels.menuDialog.dismiss();
                return;
            default:
                // Any index above 4, or any negative one, only closes the menu.
                host.levels.menuDialog.dismiss();
                return;
        }
    }
}
