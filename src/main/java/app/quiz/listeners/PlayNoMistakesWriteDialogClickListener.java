/*
 * Reacts to dialog buttons of the no-mistakes write quiz, choosing the behaviour from the action
 * code fixed at construction. The end-round branch turns the score into hints and saves hints,
 * hints used, total play time and the record to SharedPreferences. It then releases the sound
 * player and prepares the Result intent on the activity. When an interstitial is ready it is shown
 * instead of starting Result here, and the prepared intent is left stored on the activity.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakesWrite;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Action 0 ends the round and saves progress, 1 plays a rewarded ad, and any other value offers
 * free hints again.
 */
public final class PlayNoMistakesWriteDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayNoMistakesWrite activity;

    public PlayNoMistakesWriteDialogClickListener(PlayNoMistakesWrite playNoMistakesWrite, int i) {
        this.action = i;
        this.activity = playNoMistakesWrite;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                PlayNoMistakesWrite playNoMistakesWrite = this.activity;
                // One hint per four correct answers, rounded down: 10 correct gives 2, 3 correct
                // gives 0.
                int earnedHints = playNoMistakesWrite.correctCount / 4;
                playNoMistakesWrite.hints += earnedHints;
                this.activity.prefs.edit().putInt("hints", this.activity.hints).apply();
                this.activity.prefs.edit().putInt("hintsUsed", this.activity.hintsUsed).apply();
                SharedPreferences prefs = this.activity.prefs;
                long j = this.activity.previousPlayTime;
                // Total play time accumulates across rounds: 120000 ms stored earlier plus 30000
                // ms since startTime saves 150000.
                prefs.edit().putLong("playNoMistakesWrite", System.currentTimeMillis() - this.activity.startTime + j).apply();
                MediaPlayer mediaPlayer = this.activity.soundPlayer;
                // The player is released and its field cleared, so later code finds no player
                // instead of a released one.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    this.activity.soundPlayer = null;
                }
                // The stored record defaults to 0 when absent and is replaced only by a strictly
                // higher correctCount.
                if (this.activity.prefs.getInt("noMistakesRecordAnswerWrite", 0) < this.activity.correctCount) {
                    this.activity.prefs.edit().putInt("noMistakesRecordAnswerWrite", this.activity.correctCount).apply();
                }
                PlayNoMistakesWrite playNoMistakesWrite2 = this.activity;
                playNoMistakesWrite2.resultIntent = new Intent(playNoMistakesWrite2, Result.class);
                this.activity.resultIntent.putExtra("corect answers", this.activity.correctCount);
                this.activity.resultIntent.putExtra("total answers", this.activity.questions.size());
                this.activity.resultIntent.putExtra("league", this.activity.league);
                this.activity.resultIntent.putExtra("time", System.currentTimeMillis() - this.activity.startTime);
                // The result screen gets the hints earned in this round, not the new total.
                this.activity.resultIntent.putExtra("hints", earnedHints);
                MaxInterstitialAd maxInterstitialAd = this.activity.interstitialAd;
                if (maxInterstitialAd != null) {
                    // If no interstitial exists or it is not ready yet, the result screen opens at
                    // once and this activity finishes.
                    if (maxInterstitialAd.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    }
                }
                this.activity.startActivity(this.activity.resultIntent);
                this.activity.finish();
                return;
            case 1:
                PlayNoMistakesWrite playNoMistakesWrite3 = this.activity;
                MaxRewardedAd maxRewardedAd = playNoMistakesWrite3.rewardedAd;
                if (maxRewardedAd != null) {
                    if (maxRewardedAd.isReady()) {
                        this.activity.rewardedAd.showAd();
                        return;
                    }
                }
                // Without a ready rewarded ad, only a short notice is shown and no state changes.
                Toast.makeText(playNoMistakesWrite3, playNoMistakesWrite3.getResources().getString(R.string.video_not_ready), 0).show();
                return;
            default:
                PlayNoMistakesWrite.showFreeHintsDialog(this.activity);
                return;
        }
    }
}
