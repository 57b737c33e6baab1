/*
 * Handles dialog buttons for PlayQuestions. Ending the game converts correct answers into bonus
 * hints. It saves hints, hints used, accumulated play time and the best score to shared
 * preferences, and releases the music player. It then fills the activity's resultIntent with the
 * score, total, league, elapsed time and bonus. If an interstitial is ready it is shown; otherwise
 * the result screen opens and the activity finishes.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.PlayQuestions;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Dialog button handler for PlayQuestions. Action 0 ends the game, action 1 tries a rewarded ad,
 * and any other value reopens the free-hints offer.
 */
public final class PlayQuestionsDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; fixed when the dialog button is created.
     */
    public final int action;
    public final PlayQuestions activity;

    /**
     * Takes the activity first and the action second.
     */
    public PlayQuestionsDialogListener(PlayQuestions playQuestions, int i) {
        this.action = i;
        this.activity = playQuestions;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // Save progress and records, then show the result screen (after an interstitial if one is ready).
                PlayQuestions playQuestions = this.activity;
                // Integer division: 9 correct answers add 2 hints, and the remainder of 1 is
                // dropped.
                playQuestions.hints += playQuestions.correctAnswers / 4;
                playQuestions.prefs.edit().putInt("hints", this.activity.hints).apply();
                this.activity.prefs.edit().putInt("hintsUsed", this.activity.hintsUsed).apply();
                SharedPreferences.Editor edit = this.activity.prefs.edit();
                PlayQuestions playQuestions2 = this.activity;
                // Adds this session's milliseconds to totalPlayTime and writes the sum under
                // "playQuestionsTime".
                edit.putLong("playQuestionsTime", playQuestions2.totalPlayTime + (System.currentTimeMillis() - playQuestions2.startTime)).apply();
                MediaPlayer mediaPlayer = this.activity.mediaPlayer;
                // Released only when present, then nulled so this path cannot release it twice.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    this.activity.mediaPlayer = null;
                }
                // Updates the best score only on a strict improvement; equal scores keep the
                // stored value.
                if (this.activity.prefs.getInt("questionsRecordAnswer", 0) < this.activity.correctAnswers) {
                    this.activity.prefs.edit().putInt("questionsRecordAnswer", this.activity.correctAnswers).apply();
                }
                // Stored on the activity so it outlives this call when the interstitial path
                // returns early.
                this.activity.resultIntent = new Intent(this.activity, Result.class);
                this.activity.resultIntent.putExtra("corect answers", this.activity.correctAnswers);
                // The total is questionList.size(), which does not depend on how many were answered.
                this.activity.resultIntent.putExtra("total answers", this.activity.questionList.size());
                this.activity.resultIntent.putExtra("league", this.activity.league);
                // Session-only duration, unlike the accumulated value saved above.
                this.activity.resultIntent.putExtra("time", System.currentTimeMillis() - this.activity.startTime);
                // Reports the same bonus that was just added to hints.
                this.activity.resultIntent.putExtra("hints", this.activity.correctAnswers / 4);
                // When the ad shows, the method returns without starting the result screen;
                // the interstitial listener starts resultIntent when the ad is closed.
                if (this.activity.interstitialAd != null) {
                    if (this.activity.interstitialAd.isReady()) {
                        this.activity.interstitialAd.showAd();
                        return;
                    } else {
                        this.activity.startActivity(this.activity.resultIntent);
                        this.activity.finish();
                        return;
                    }
                } else {
                    this.activity.startActivity(this.activity.resultIntent);
                    this.activity.finish();
                    return;
                }
            case 1:
                // A missing ad and an unloaded ad both end in the same short toast; duration 0 is
                // Toast.LENGTH_SHORT.
                if (this.activity.rewardedAd != null) {
                    if (this.activity.rewardedAd.isReady()) {
                        this.activity.rewardedAd.showAd();
                        return;
                    } else {
                        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.app_says_ad_not_loaded), 0).show();
                        return;
                    }
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.app_says_ad_not_loaded), 0).show();
                    return;
                }
            default:
                // Any action other than 0 or 1 reopens the free-hints offer.
                PlayQuestions.showFreeHintsDialog(this.activity);
                return;
        }
    }
}
