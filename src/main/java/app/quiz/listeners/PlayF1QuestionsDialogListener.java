package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.PlayF1Questions;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Dialog button handler for PlayF1Questions. Action 0 ends the game, action 1 shows the rewarded
 * ad, and any other value reopens the free-hints offer.
 */
public final class PlayF1QuestionsDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayF1Questions activity;

    public PlayF1QuestionsDialogListener(PlayF1Questions activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayF1Questions a = this.activity;
        switch (this.action) {
            case 0: {
                // Save progress and the record, then show the result (after an interstitial if
                // one is ready). One bonus hint per 4 correct answers.
                int addedHints = a.correctAnswers / 4;
                a.hints += addedHints;
                a.prefs.edit().putInt("hints", a.hints).apply();
                a.prefs.edit().putInt("hintsUsed", a.hintsUsed).apply();
                a.prefs.edit().putLong("playF1QuestionTime", a.totalPlayTime + (System.currentTimeMillis() - a.startTime)).apply();
                if (a.mediaPlayer != null) {
                    a.mediaPlayer.release();
                    a.mediaPlayer = null;
                }
                if (a.prefs.getInt("f1QuestionsRecordAnswer", 0) < a.correctAnswers) {
                    a.prefs.edit().putInt("f1QuestionsRecordAnswer", a.correctAnswers).apply();
                }
                a.resultIntent = new Intent(a, Result.class);
                a.resultIntent.putExtra("corect answers", a.correctAnswers);
                a.resultIntent.putExtra("total answers", a.questionList.size());
                a.resultIntent.putExtra("league", a.league);
                a.resultIntent.putExtra("time", System.currentTimeMillis() - a.startTime);
                a.resultIntent.putExtra("hints", addedHints);
                // A shown interstitial starts resultIntent when it is closed.
                if (a.interstitialAd != null && a.interstitialAd.isReady()) {
                    a.interstitialAd.showAd();
                } else {
                    a.startActivity(a.resultIntent);
                    a.finish();
                }
                return;
            }
            case 1:
                if (a.rewardedAd != null && a.rewardedAd.isReady()) {
                    a.rewardedAd.showAd();
                } else {
                    Toast.makeText(a, a.getResources().getString(R.string.app_says_ad_not_loaded), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                PlayF1Questions.showRewardedHint(a);
        }
    }
}
