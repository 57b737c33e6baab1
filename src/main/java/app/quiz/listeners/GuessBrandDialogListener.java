/*
 * Ends a GuessTheBrandCountryWrite game, or offers a hint, from dialog buttons chosen by the
 * action code. The end-game path saves hints, hints used, total play time and the best score to
 * the activity's preferences, then releases its media player. It fills resultIntent with the
 * score, total, league, session time and earned hints, and either shows a ready interstitial or
 * opens Result and finishes. The rewarded path shows the rewarded ad only when it exists and is
 * ready.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountryWrite;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Handles dialog buttons for GuessTheBrandCountryWrite: 0 ends the game and opens Result, 1 shows
 * a rewarded ad, and anything else goes to showFreeHintsDialog.
 */
public final class GuessBrandDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final GuessTheBrandCountryWrite activity;

    public GuessBrandDialogListener(GuessTheBrandCountryWrite guessTheBrandCountryWrite, int action) {
        this.action = action;
        this.activity = guessTheBrandCountryWrite;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                GuessTheBrandCountryWrite self = this.activity;
                // Integer division drops the remainder: 11 correct answers add 11 / 4 = 2 hints,
                // and fewer than 4 add none.
                int i = self.correctAnswers;
                // For every 4 correct answers user wins a hint
                self.hints += i / 4;
                // Each value uses its own edit and apply, so every write is queued separately and
                // committed asynchronously.
                self.preferences.edit().putInt("hints", self.hints).apply();
                self.preferences.edit().putInt("hintsUsed", self.hintsUsed).apply();
                // put value for how much time was played
                self.preferences.edit().putLong("playCountryBrandTimeWrite", self.previousPlayTime + (System.currentTimeMillis() - self.startTime)).apply();
                MediaPlayer mediaPlayer = self.mediaPlayer;
                // The player is released and the field set to null; when the player is already
                // null, the release is skipped.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    self.mediaPlayer = null;
                }
                // save record
                if (self.preferences.getInt("countryBrandRecordAnswerWrite", 0) < self.correctAnswers) {
                    self.preferences.edit().putInt("countryBrandRecordAnswerWrite", self.correctAnswers).apply();
                }
                this.activity.resultIntent = new Intent(this.activity, Result.class);
                this.activity.resultIntent.putExtra("corect answers", this.activity.correctAnswers);
                this.activity.resultIntent.putExtra("total answers", this.activity.questions.size());
                this.activity.resultIntent.putExtra("league", this.activity.league);
                // Counts only this session, unlike the stored play time, which also adds
                // previousPlayTime.
                this.activity.resultIntent.putExtra("time", System.currentTimeMillis() - this.activity.startTime);
                // Same quotient that was added to hints above; for example, 9 correct answers
                // report 2.
                this.activity.resultIntent.putExtra("hints", this.activity.correctAnswers / 4);
                GuessTheBrandCountryWrite guessTheBrandCountryWrite = this.activity;
                MaxInterstitialAd interstitial = guessTheBrandCountryWrite.interstitialAd;
                if (interstitial != null) {
                    // When the interstitial is shown, the method returns without starting Result
                    // or finishing, and resultIntent stays stored on the activity.
                    if (interstitial.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    }
                    guessTheBrandCountryWrite.startActivity(this.activity.resultIntent);
                    this.activity.finish();
                    return;
                }
                guessTheBrandCountryWrite.startActivity(this.activity.resultIntent);
                this.activity.finish();
                return;
            case 1:
                GuessTheBrandCountryWrite self3 = this.activity;
                MaxRewardedAd maxRewardedAd = self3.rewardedAd;
                // A missing ad and an ad that is not ready both lead to the same video_not_ready
                // toast.
                if (maxRewardedAd != null) {
                    if (maxRewardedAd.isReady()) {
                        this.activity.rewardedAd.showAd();
                        return;
                    } else {
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(self3, self3.getResources().getString(R.string.video_not_ready), 0).show();
                        return;
                    }
                } else {
                    Toast.makeText(self3, self3.getResources().getString(R.string.video_not_ready), 0).show();
                    return;
                }
            default:
                GuessTheBrandCountryWrite.showFreeHintsDialog(this.activity);
                return;
        }
    }
}
