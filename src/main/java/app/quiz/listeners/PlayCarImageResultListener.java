package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayCarImage;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Button handler for the dialogs of PlayCarImage. Action 0 (the Back-key dialog) ends the run and
 * shows the results, action 1 tries a rewarded ad, and any other value opens
 * PlayCarImage.showHintDialog again.
 */
public final class PlayCarImageResultListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayCarImage activity;

    public PlayCarImageResultListener(PlayCarImage activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlayCarImage a = this.activity;
        switch (this.action) {
            case 0:
                // Integer division: one bonus hint per 4 correct answers, as every quit dialog
                // pays. Result is told the same amount.
                a.hints += a.correctCount / 4;
                a.preferences.edit().putInt("hints", a.hints).apply();
                a.preferences.edit().putInt("hintsUsed", a.hintsUsed).apply();
                // Stored play time is the earlier total plus this session's elapsed milliseconds.
                a.preferences.edit().putLong("playCarImageTime", a.playTime + (System.currentTimeMillis() - a.startTime)).apply();
                if (a.mediaPlayer != null) {
                    a.mediaPlayer.release();
                    a.mediaPlayer = null;
                }
                // The record only moves up; a tie writes nothing. A run left early sets no best
                // time, since that is kept for complete runs.
                if (a.preferences.getInt("CarImageRecordAnswer", 0) < a.correctCount) {
                    a.preferences.edit().putInt("CarImageRecordAnswer", a.correctCount).apply();
                }
                a.intent = new Intent(a, Result.class);
                a.intent.putExtra("corect answers", a.correctCount);
                a.intent.putExtra("total answers", a.carNames.size());
                a.intent.putExtra("league", a.leagueName);
                a.intent.putExtra("time", System.currentTimeMillis() - a.startTime);
                a.intent.putExtra("hints", a.correctCount / 4);
                // When the ad is shown, Result is started by the ad listener once it is hidden.
                if (a.interstitialAd != null && a.interstitialAd.isReady()) {
                    a.interstitialAd.showAd();
                } else {
                    a.startActivity(a.intent);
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
                PlayCarImage.showHintDialog(a);
                return;
        }
    }
}
