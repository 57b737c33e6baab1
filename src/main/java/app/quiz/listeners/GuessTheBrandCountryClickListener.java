/*
 * Reacts to buttons of the GuessTheBrandCountry activity's dialogs, choosing among three actions
 * by the mode fixed at construction. The end-of-game path writes hints, hint use, play time and a
 * best score into the activity's shared preferences, frees its media player, and builds the Result
 * intent on the activity. It then leaves either through an interstitial ad or directly. Everything
 * read or written lives on the activity, so the listener keeps no state beyond the mode and that
 * reference.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountry;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Handles a dialog button. Mode 0 ends the game and saves results, mode 1 offers a rewarded ad,
 * and any other mode shows the free-hints dialog.
 */
public final class GuessTheBrandCountryClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; onClick switches on it, so any value other than 0 and 1 falls to the
     * free-hints dialog.
     */
    public final int mode;
    public final GuessTheBrandCountry country;

    public GuessTheBrandCountryClickListener(GuessTheBrandCountry country, int mode) {
        this.mode = mode;
        this.country = country;
    }

    private void showRewardedAd(DialogInterface dialogInterface, int i) {
        GuessTheBrandCountry guessTheBrandCountry = this.country;
        // A missing ad and an ad still loading both end in the same short toast, so a null
        // rewardedAd does not cause a failure here.
        if (guessTheBrandCountry.rewardedAd != null) {
            if (guessTheBrandCountry.rewardedAd.isReady()) {
                guessTheBrandCountry.rewardedAd.showAd();
            } else {
                Toast.makeText(guessTheBrandCountry, guessTheBrandCountry.getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(guessTheBrandCountry, guessTheBrandCountry.getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
        }
    }

    private void finishGame(DialogInterface dialogInterface, int i) {
        GuessTheBrandCountry guessTheBrandCountry = this.country;
        // Bonus hints are one per four correct answers, by integer division: 10 correct gives 10 /
        // 4 = 2, and 3 correct gives 0.
        int i2 = guessTheBrandCountry.correctAnswers / 4;
        guessTheBrandCountry.hints += i2;
        guessTheBrandCountry.prefs.edit().putInt("hints", guessTheBrandCountry.hints).apply();
        guessTheBrandCountry.prefs.edit().putInt("hintsUsed", guessTheBrandCountry.hintsUsed).apply();
        // Stored play time is the running total plus this session, measured in milliseconds from
        // startTime to now.
        guessTheBrandCountry.prefs.edit().putLong("playCountryBrandTime", guessTheBrandCountry.totalPlayTime + (System.currentTimeMillis() - guessTheBrandCountry.startTime)).apply();
        if (guessTheBrandCountry.mediaPlayer != null) {
            guessTheBrandCountry.mediaPlayer.release();
            // Nulling the field after release keeps later null checks on the activity from
            // touching a released player.
            guessTheBrandCountry.mediaPlayer = null;
        }
        // The record is overwritten only when strictly beaten; with the default of 0, the first
        // game with any correct answer sets it.
        if (guessTheBrandCountry.prefs.getInt("countryBrandRecordAnswer", 0) < guessTheBrandCountry.correctAnswers) {
            guessTheBrandCountry.prefs.edit().putInt("countryBrandRecordAnswer", guessTheBrandCountry.correctAnswers).apply();
        }
        guessTheBrandCountry.resultIntent = new Intent(guessTheBrandCountry, Result.class);
        guessTheBrandCountry.resultIntent.putExtra("corect answers", guessTheBrandCountry.correctAnswers);
        guessTheBrandCountry.resultIntent.putExtra("total answers", guessTheBrandCountry.questionList.size());
        guessTheBrandCountry.resultIntent.putExtra("league", guessTheBrandCountry.league);
        guessTheBrandCountry.resultIntent.putExtra("time", System.currentTimeMillis() - guessTheBrandCountry.startTime);
        // Same value as i2 above, recomputed from correctAnswers.
        guessTheBrandCountry.resultIntent.putExtra("hints", guessTheBrandCountry.correctAnswers / 4);
        // The intent is kept on the activity rather than in a local, so it stays reachable after
        // this method returns; when the ad is absent or not ready, the activity starts Result
        // itself and finishes.
        if (guessTheBrandCountry.interstitialAd != null) {
            if (guessTheBrandCountry.interstitialAd.isReady()) {
                guessTheBrandCountry.interstitialAd.showAd();
            } else {
                guessTheBrandCountry.startActivity(guessTheBrandCountry.resultIntent);
                guessTheBrandCountry.finish();
            }
        } else {
            guessTheBrandCountry.startActivity(guessTheBrandCountry.resultIntent);
            guessTheBrandCountry.finish();
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                finishGame(dialogInterface, i);
                return;
            case 1:
                showRewardedAd(dialogInterface, i);
                return;
            default:
                GuessTheBrandCountry.showFreeHintsDialog(this.country);
                return;
        }
    }
}
