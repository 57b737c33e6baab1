package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayTeamDrivers;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Button handler for the dialogs of PlayTeamDrivers. Action 0 (the Back-key dialog) ends the run
 * and shows the results, action 1 tries a rewarded ad, and any other value opens
 * PlayTeamDrivers.showHintDialog again.
 */
public final class PlayTeamDriversResultListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayTeamDrivers activity;

    public PlayTeamDriversResultListener(PlayTeamDrivers activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlayTeamDrivers a = this.activity;
        switch (this.action) {
            case 0:
                // Integer division: one bonus hint per 4 correct answers, the same rate as the
                // end of a complete run. Result is told the same amount.
                a.hints += a.correctCount / 4;
                a.prefs.edit().putInt("hints", a.hints).apply();
                a.prefs.edit().putInt("hintsUsed", a.hintsUsed).apply();
                // Stored play time is the earlier total plus this session's elapsed milliseconds.
                a.prefs.edit().putLong("playF1TeamDriversTime", a.playTime + (System.currentTimeMillis() - a.startTime)).apply();
                if (a.soundPlayer != null) {
                    a.soundPlayer.release();
                    a.soundPlayer = null;
                }
                a.intent = new Intent(a, Result.class);
                a.intent.putExtra("corect answers", a.correctCount);
                a.intent.putExtra("total answers", a.teamNames.size());
                a.intent.putExtra("league", a.levelName);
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
                PlayTeamDrivers.showHintDialog(a);
                return;
        }
    }
}
