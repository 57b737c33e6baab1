package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PLayF1Circuits;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Button handler for the dialogs of PLayF1Circuits. Action 0 (the Back-key dialog) ends the run
 * and shows the results, action 1 tries a rewarded ad, and any other value opens
 * PLayF1Circuits.showHintsDialog again.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PLayF1Circuits activity;

    public DialogClickListener(PLayF1Circuits activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PLayF1Circuits a = this.activity;
        switch (this.action) {
            case 0:
                // Integer division: one bonus hint per 4 correct answers, as every quit dialog
                // pays. Result is told the same amount.
                a.hints += a.correctAnswers / 4;
                a.prefs.edit().putInt("hints", a.hints).apply();
                a.prefs.edit().putInt("hintsUsed", a.hintsUsed).apply();
                // Stored play time is the earlier total plus this session's elapsed milliseconds.
                a.prefs.edit().putLong("playF1CircuitsTime", a.savedPlayTime + (System.currentTimeMillis() - a.startTime)).apply();
                if (a.soundPlayer != null) {
                    a.soundPlayer.release();
                    a.soundPlayer = null;
                }
                // The record only moves up; a tie writes nothing. A run left early sets no best
                // time, since that is kept for complete runs.
                if (a.prefs.getInt("f1CircuitRecordAnswer", 0) < a.correctAnswers) {
                    a.prefs.edit().putInt("f1CircuitRecordAnswer", a.correctAnswers).apply();
                }
                a.intent = new Intent(a, Result.class);
                a.intent.putExtra("corect answers", a.correctAnswers);
                a.intent.putExtra("total answers", a.gpNames.size());
                a.intent.putExtra("league", a.league);
                a.intent.putExtra("time", System.currentTimeMillis() - a.startTime);
                a.intent.putExtra("hints", a.correctAnswers / 4);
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
                PLayF1Circuits.showHintsDialog(a);
                return;
        }
    }
}
