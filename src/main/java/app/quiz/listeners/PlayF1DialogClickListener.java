/*
 * Handles the options inside the hint dialog that PlayF1ClickHandler builds, reaching
 * PlayF1Questions through that handler. Code 0 opens GetHints, codes 1 and 2 offer to spend hints
 * when the player has at least 2 or 5, code 3 asks for a rewarded hint, and any other code only
 * closes the dialog. Every code except 0 dismisses hintsDialog after it acts, so that field must
 * be set before these listeners fire.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.PlayF1Questions;

public final class PlayF1DialogClickListener implements View.OnClickListener {
    public final PlayF1ClickHandler parentHandler;
    public final int action;

    public PlayF1DialogClickListener(PlayF1ClickHandler parentHandler, int action) {
        this.action = action;
        this.parentHandler = parentHandler;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // This branch leaves hintsDialog open, unlike the other branches.
                Intent intent = new Intent(this.parentHandler.questions, GetHints.class);
                this.parentHandler.questions.startActivity(intent);
                return;
            case 1:
                PlayF1Questions self = this.parentHandler.questions;
                // Nothing is spent here: confirming with OK hands off to ActionClickListener with
                // code 23, Cancel does nothing, and a player with only 1 hint gets
                // showNotEnoughHints instead.
                if (self.hints >= 2) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(self);
                    builder1.setIcon(R.mipmap.ic_launcher);
                    builder1.setTitle(R.string.hints_title);
                    builder1.setMessage(self.getString(R.string.use_hints_message));
                    builder1.setNegativeButton(R.string.dialog_cancel, null);
                    builder1.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 23));
                    builder1.show();
                } else {
                    PlayF1Questions.showNotEnoughHints(self);
                }
                // Runs after the confirmation is shown, so that separate dialog stays on screen
                // while the options dialog closes.
                this.parentHandler.questions.hintsDialog.dismiss();
                return;
            case 2:
                PlayF1Questions self2 = this.parentHandler.questions;
                // Same pattern with a threshold of 5 and code 24; for example, 4 hints fall
                // through to showNotEnoughHints.
                if (self2.hints >= 5) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(self2);
                    builder2.setIcon(R.mipmap.ic_launcher);
                    builder2.setTitle(R.string.hints_title);
                    builder2.setMessage(self2.getString(R.string.use_hints_message));
                    builder2.setNegativeButton(R.string.dialog_cancel, null);
                    builder2.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 24));
                    builder2.show();
                } else {
                    PlayF1Questions.showNotEnoughHints(self2);
                }
                this.parentHandler.questions.hintsDialog.dismiss();
                return;
            case 3:
                // Here the rewarded hint is requested first and the options dialog is closed
                // afterwards.
                PlayF1Questions.showRewardedHint(this.parentHandler.questions);
                this.parentHandler.questions.hintsDialog.dismiss();
                return;
            default:
                this.parentHandler.questions.hintsDialog.dismiss();
                return;
        }
    }
}
