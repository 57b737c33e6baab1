/*
 * Routes clicks on the fun-facts screen by an action code fixed at construction: 0 steps back one
 * fact, 1 steps forward, 2 opens a yes/no dialog about a free hint, and any other code opens the
 * device's music app. Both step actions change the currentFact index on the PlayFunFacts activity,
 * then call updateFAct and start its mediaPlayer. The activity must therefore have IMAGES,
 * mediaPlayer and currentFact set up before any click arrives.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayFunFacts;

public final class FunFactsClickListener implements View.OnClickListener {
    public final PlayFunFacts facts;
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 falls through to the music-app
     * case.
     */
    public final int action;

    public FunFactsClickListener(PlayFunFacts playFunFacts, int action) {
        this.action = action;
        this.facts = playFunFacts;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int index = this.facts.currentFact;
                // At index 0 nothing changes, so stepping back from the first fact leaves the
                // index at 0 and never makes it negative.
                if (index > 0) {
                    int index1 = index - 1;
                    this.facts.currentFact = index1;
                    // Checks the new index against the image list before showing it: index 3
                    // becomes 2, and the fact is shown only if IMAGES has more than 2 entries.
                    if (index1 < this.facts.IMAGES.size()) {
                        this.facts.updateFAct();
                        this.facts.mediaPlayer.start();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                PlayFunFacts self1 = this.facts;
                // Advances only while a next image exists: with 5 images the index stops at 4,
                // because 4 < 5 - 1 is false.
                if (self1.currentFact < self1.IMAGES.size() - 1) {
                    this.facts.currentFact++;
                    this.facts.updateFAct();
                    this.facts.mediaPlayer.start();
                    return;
                }
                return;
            case 2:
                int i3 = PlayFunFacts.DEFAULT_VALUE;
                AlertDialog.Builder builder = new AlertDialog.Builder(facts);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle(R.string.free_hint_title);
                builder.setMessage(facts.getString(R.string.free_hint_message));
                builder.setNegativeButton(R.string.dialog_no, null);
                // Only Yes does anything, by handing the activity to FunFactsDialogListener with
                // code 1; No just closes the dialog.
                builder.setPositiveButton(R.string.dialog_yes, new FunFactsDialogListener(this.facts, 1));
                builder.show();
                return;
            default:
                // startActivity can throw when no app matches the music selector, so the exception
                // is caught and printed instead of crashing the click.
                try {
                    Intent i2 = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                    i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    facts.startActivity(i2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
