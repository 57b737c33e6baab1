/*
 * Works directly on the public fields of the FreePlay activity it is given, so everything it does
 * shows up as that activity's state and stored preferences. The action code is set once in the
 * constructor and alone picks the branch; the button index the dialog passes in is never read. The
 * end-of-game branch saves hints, play time and the record before leaving the screen.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.FreePlay;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Button handler for FreePlay's dialogs. Action 0 ends the game and moves to Result, 1 offers a
 * rewarded ad, and any other value reopens the free-hints offer.
 */
public final class FreePlayDialogListener implements DialogInterface.OnClickListener {

    /**
     * Fixed for the life of the instance, so a separate listener object is built for each
     * behaviour a dialog needs.
     */
    public final int action;
    public final FreePlay play;

    public FreePlayDialogListener(FreePlay play, int i) {
        this.action = i;
        this.play = play;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // Bonus hints are one per four correct answers, by integer division: 11 correct
                // gives 11 / 4 = 2, and 3 correct gives none. The same quotient is sent to Result
                // as the hints extra below.
                this.play.hints += this.play.correctAnswers / 4;
                // Each write opens its own editor and apply() queues it asynchronously, so the new
                // values are readable in memory at once even before they reach disk.
                this.play.prefs.edit().putInt("hints", this.play.hints).apply();
                this.play.prefs.edit().putInt("hintsUsed", this.play.hintsUsed).apply();
                // Play time accumulates: the stored totalPlayTime plus this session's elapsed
                // milliseconds.
                this.play.prefs.edit().putLong("playFreePlay", this.play.totalPlayTime + (System.currentTimeMillis() - this.play.startTime)).apply();
                // Releasing and then nulling the player frees it and keeps later null checks from
                // touching a released instance.
                if (this.play.mediaPlayer != null) {
                    this.play.mediaPlayer.release();
                    this.play.mediaPlayer = null;
                }
                // The record only rises: it is overwritten when this session's correct count is
                // strictly higher than the stored one, which reads as 0 when absent.
                if (this.play.prefs.getInt("freePlayRecordAnswer", 0) < this.play.correctAnswers) {
                    this.play.prefs.edit().putInt("freePlayRecordAnswer", this.play.correctAnswers).apply();
                }
                // The intent is kept in the activity's resultIntent field rather than a local, so
                // it stays reachable after this method returns.
                this.play.resultIntent = new Intent(this.play, Result.class);
                this.play.resultIntent.putExtra("corect answers", this.play.correctAnswers);
                this.play.resultIntent.putExtra("total answers", this.play.questionList.size());
                this.play.resultIntent.putExtra("league", this.play.league);
                // Result gets only this session's elapsed milliseconds, unlike the stored
                // playFreePlay total, which also includes earlier sessions.
                this.play.resultIntent.putExtra("time", System.currentTimeMillis() - this.play.startTime);
                this.play.resultIntent.putExtra("hints", this.play.correctAnswers / 4);
                // With an interstitial ready, only the ad is shown, and this branch neither opens
                // Result nor finishes FreePlay. With no ad object, or one not ready, Result opens
                // at once and FreePlay finishes, which drops it from the back stack.
                if (this.play.interstitialAd != null) {
                    if (this.play.interstitialAd.isReady()) {
                        this.play.interstitialAd.showAd();
                        return;
                    } else {
                        this.play.startActivity(this.play.resultIntent);
                        this.play.finish();
                        return;
                    }
                } else {
                    this.play.startActivity(this.play.resultIntent);
                    this.play.finish();
                    return;
                }
            case 1:
                // A missing or not-yet-loaded rewarded ad gets the same short connection-error
                // toast, and nothing else changes.
                if (this.play.rewardedAd != null) {
                    if (this.play.rewardedAd.isReady()) {
                        this.play.rewardedAd.showAd();
                        return;
                    } else {
                        Toast.makeText(this.play, this.play.getResources().getString(R.string.toastNegativeErrorConnection), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(this.play, this.play.getResources().getString(R.string.toastNegativeErrorConnection), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                FreePlay.showFreeHintsDialog(this.play);
                return;
        }
    }

}
