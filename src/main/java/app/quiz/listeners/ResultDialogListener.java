/*
 * Ends a championship-years round by crediting one bonus hint for every four correct answers. It
 * saves the balances, total play time and best score to preferences, frees the sound player and
 * builds the Result intent on the game object. When a ready interstitial ad exists, only the ad is
 * shown. Otherwise Result starts and the game activity finishes. The two other actions only call
 * into the game, for a rewarded ad or the free-hints dialog.
 */
package app.quiz.listeners;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsYears;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Button handler for the end-of-game dialog in Play24HoursChampionsYears. Action 0 ends the round,
 * 1 asks for a rewarded ad, and any other value reopens the free-hints offer.
 */
public final class ResultDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final Play24HoursChampionsYears game;

    public ResultDialogListener(
            final Play24HoursChampionsYears game,
            final int action) {
        this.action = action;
        this.game = game;
    }

    @Override
    public final void onClick(
            final android.content.DialogInterface dialog,
            final int which) {
        switch (this.action) {
            case 0:
                final Play24HoursChampionsYears g = this.game;

                // Integer division rounds down. 10 correct answers give 2 hints, and 3 give 0.
                g.hints += g.correctCount / 4;

                g.prefs.edit().putInt("hints", g.hints).apply();
                g.prefs.edit().putInt("hintsUsed", g.hintsUsed).apply();
                // Adds this round's elapsed time to the stored total. currentTimeMillis is read
                // again for the "time" extra, so the two values can differ slightly.
                g.prefs.edit().putLong("play24HoursTime", g.play24HoursTime + (java.lang.System.currentTimeMillis() - g.startTime)).apply();

                if (g.soundPlayer != null) {
                    g.soundPlayer.release();
                    // Nulling the field after release lets other code see that the player is gone
                    // and stops a second release.
                    g.soundPlayer = null;
                }

                // A record of 0 is assumed when none has been stored yet. Only a strictly higher
                // count replaces it, so a tie leaves the record as it is.
                final int currentRecord = g.prefs.getInt("leMansRecordAnswer", 0);

                if (currentRecord < g.correctCount) {
                    g.prefs.edit().putInt("leMansRecordAnswer", g.correctCount).apply();
                }

                g.intent = new android.content.Intent(g, Result.class);
                // Extra keys must match the keys Result reads, character for character.
                g.intent.putExtra("corect answers", g.correctCount);
                g.intent.putExtra("total answers", g.yearStrings.size());
                g.intent.putExtra("league", g.league);
                g.intent.putExtra("time", java.lang.System.currentTimeMillis() - g.startTime);
                // Sends the same bonus that was added to the balance above, so the shown amount
                // matches the credited amount.
                g.intent.putExtra("hints", g.correctCount / 4);

                if (g.interstitialAd != null) {
                    // When the ad is shown, this branch neither starts Result nor finishes.
                    // intent is kept on the game object, not in a local.
                    if (g.interstitialAd.isReady()) {
                        g.interstitialAd.showAd();
                    } else {
                        g.startActivity(g.intent);
                        g.finish();
                    }
                } else {
                    g.startActivity(g.intent);
                    g.finish();
                }

                return;

            case 1:
                // A missing ad and an ad that is not ready show the same short toast, since a
                // duration of 0 equals Toast.LENGTH_SHORT.
                if (this.game.rewardedAd != null) {
                    if (this.game.rewardedAd.isReady()) {
                        this.game.rewardedAd.showAd();
                    } else {
                        android.widget.Toast.makeText(
                                this.game,
                                this.game.getResources().getString(R.string.video_not_ready),
                                0).show();
                    }
                } else {
                    android.widget.Toast.makeText(
                            this.game,
                            this.game.getResources().getString(R.string.video_not_ready),
                            0).show();
                }

                return;

            default:
                // Any action other than 0 or 1 reopens the free-hints dialog through the game's
                // static helper.
                Play24HoursChampionsYears.showFreeHintsDialog(this.game);
        }
    }
}
