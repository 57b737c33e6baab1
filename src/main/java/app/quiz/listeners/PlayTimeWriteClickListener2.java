/*
 * Reacts to buttons of the PlayTimeWrite activity's dialogs using a mode fixed at construction.
 * Ending the game first stops both of the activity's timers, then saves hints, hint use, play time
 * and a best score to its preferences. It frees the media player and builds launchIntent for
 * Result, which opens either after an interstitial or right away. The listener reads and writes
 * only the activity's fields.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayTimeWrite;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Handles a dialog button. Mode 0 ends the game and saves results, mode 1 offers a rewarded ad,
 * and any other mode shows the free-hints dialog.
 */
public final class PlayTimeWriteClickListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final PlayTimeWrite write;

    public PlayTimeWriteClickListener2(PlayTimeWrite write, int mode) {
        this.mode = mode;
        this.write = write;
    }

    private void showRewardedAd(DialogInterface dialogInterface, int i) {
        PlayTimeWrite playTimeWrite = this.write;
        // A null ad and one not yet ready both lead to the same video_not_ready toast.
        if (playTimeWrite.rewardedAd != null) {
            if (playTimeWrite.rewardedAd.isReady()) {
                playTimeWrite.rewardedAd.showAd();
            } else {
                Toast.makeText(playTimeWrite, playTimeWrite.getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(playTimeWrite, playTimeWrite.getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
        }
    }

    private void finishGame(DialogInterface dialogInterface, int i) {
        PlayTimeWrite playTimeWrite = this.write;
        // Each timer is cancelled in its own try, so a failure on answerTimer, such as it being
        // null, still lets countDownTimer be cancelled and the rest of the method run.
        try {
            playTimeWrite.answerTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            playTimeWrite.countDownTimer.cancel();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The bonus here is one hint per four correct answers, by integer division: a score of 14
        // adds 3. i2 is reused for the hints extra.
        int i2 = playTimeWrite.score / 4;
        playTimeWrite.hints += i2;
        playTimeWrite.prefs.edit().putInt("hints", playTimeWrite.hints).apply();
        playTimeWrite.prefs.edit().putInt("hintsUsed", playTimeWrite.hintsUsed).apply();
        // Saved play time is the earlier total plus the milliseconds since startTimeMillis.
        playTimeWrite.prefs.edit().putLong("playTimeWrite", playTimeWrite.savedPlayTime + (System.currentTimeMillis() - playTimeWrite.startTimeMillis)).apply();
        // Replaced only when the score is strictly higher than the stored record, which defaults
        // to 0.
        if (playTimeWrite.prefs.getInt("playTimeRecordAnswerWrite", 0) < playTimeWrite.score) {
            playTimeWrite.prefs.edit().putInt("playTimeRecordAnswerWrite", playTimeWrite.score).apply();
        }
        if (playTimeWrite.mediaPlayer != null) {
            playTimeWrite.mediaPlayer.release();
            // Nulled after release so later null checks skip it.
            playTimeWrite.mediaPlayer = null;
        }
        playTimeWrite.launchIntent = new Intent(playTimeWrite, Result.class);
        playTimeWrite.launchIntent.putExtra("corect answers", playTimeWrite.score);
        playTimeWrite.launchIntent.putExtra("total answers", playTimeWrite.questions.size());
        playTimeWrite.launchIntent.putExtra("league", playTimeWrite.leagueName);
        playTimeWrite.launchIntent.putExtra("time", System.currentTimeMillis() - playTimeWrite.startTimeMillis);
        playTimeWrite.launchIntent.putExtra("hints", i2);
        // With a ready interstitial only the ad is shown and this activity is left open; otherwise
        // Result starts and the activity finishes.
        if (playTimeWrite.interstitialAd != null) {
            if (playTimeWrite.interstitialAd.isReady()) {
                playTimeWrite.interstitialAd.showAd();
            } else {
                playTimeWrite.startActivity(playTimeWrite.launchIntent);
                playTimeWrite.finish();
            }
        } else {
            playTimeWrite.startActivity(playTimeWrite.launchIntent);
            playTimeWrite.finish();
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
                PlayTimeWrite.showFreeHintsDialog(this.write);
                return;
        }
    }
}
