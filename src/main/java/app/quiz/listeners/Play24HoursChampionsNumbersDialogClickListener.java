package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Button handler for the dialogs of Play24HoursChampionsNumbers. Action 0 (the Back-key dialog)
 * ends the run and shows the results, action 1 tries a rewarded ad, and any other value opens
 * Play24HoursChampionsNumbers.showFreeHintsDialog again.
 */
public final class Play24HoursChampionsNumbersDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Play24HoursChampionsNumbers activity;

    public Play24HoursChampionsNumbersDialogClickListener(Play24HoursChampionsNumbers activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Play24HoursChampionsNumbers a = this.activity;
        switch (this.action) {
            case 0:
                // Integer division: one bonus hint per 4 correct answers, as every quit dialog
                // pays. Result is told the same amount.
                a.hints += a.correctAnswers / 4;
                a.prefs.edit().putInt("hints", a.hints).apply();
                a.prefs.edit().putInt("hintsUsed", a.hintsUsed).apply();
                // Stored play time is the earlier total plus this session's elapsed milliseconds.
                a.prefs.edit().putLong("play24HoursTime", a.totalPlayTime + (System.currentTimeMillis() - a.startTime)).apply();
                if (a.mediaPlayer != null) {
                    a.mediaPlayer.release();
                    a.mediaPlayer = null;
                }
                // The record only moves up; a tie writes nothing. A run left early sets no best
                // time, since that is kept for complete runs.
                if (a.prefs.getInt("leMansRecordAnswer", 0) < a.correctAnswers) {
                    a.prefs.edit().putInt("leMansRecordAnswer", a.correctAnswers).apply();
                }
                a.resultIntent = new Intent(a, Result.class);
                a.resultIntent.putExtra("corect answers", a.correctAnswers);
                a.resultIntent.putExtra("total answers", a.counts.size());
                a.resultIntent.putExtra("league", a.league);
                a.resultIntent.putExtra("time", System.currentTimeMillis() - a.startTime);
                a.resultIntent.putExtra("hints", a.correctAnswers / 4);
                // When the ad is shown, Result is started by the ad listener once it is hidden.
                if (a.interstitialAd != null && a.interstitialAd.isReady()) {
                    a.interstitialAd.showAd();
                } else {
                    a.startActivity(a.resultIntent);
                    a.finish();
                }
                return;
            case 1:
                if (a.rewardedAd != null && a.rewardedAd.isReady()) {
                    a.rewardedAd.showAd();
                } else {
                    // The same message covers a missing ad and one that is not ready yet.
                    Toast.makeText(a, a.getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                Play24HoursChampionsNumbers.showFreeHintsDialog(a);
                return;
        }
    }
}
