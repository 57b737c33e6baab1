/*
 * Reacts to buttons of the PlayTrueFalse activity's dialogs by a mode fixed at construction. Its
 * end-of-game path saves hints, hint use, play time and a best score into the activity's
 * preferences and releases the media player. It then fills resultIntent with the score, total,
 * league, elapsed time and bonus hints before leaving for Result. The listener keeps no state
 * besides the mode and the activity.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.PlayTrueFalse;
import com.soldemex.car.brand.logo.quiz.Result;

/**
 * Handles a dialog button. Unlike the sibling listeners, mode 0 offers a rewarded ad, mode 1 shows
 * the free-hints dialog, and any other mode ends the game.
 */
public final class PlayTrueFalseClickListener implements DialogInterface.OnClickListener {
    /**
     * Any value except 0 and 1 ends the game, so an unexpected mode here finishes the quiz rather
     * than showing a dialog.
     */
    public final int mode;
    public final PlayTrueFalse trueFalse;

    public PlayTrueFalseClickListener(PlayTrueFalse trueFalse, int mode) {
        this.mode = mode;
        this.trueFalse = trueFalse;
    }

    private void showRewardedAd(DialogInterface dialogInterface, int i) {
        PlayTrueFalse playTrueFalse = this.trueFalse;
        // A null ad and one still loading both fall back to the video_not_ready toast.
        if (playTrueFalse.rewardedAd != null) {
            if (playTrueFalse.rewardedAd.isReady()) {
                playTrueFalse.rewardedAd.showAd();
            } else {
                Toast.makeText(playTrueFalse, playTrueFalse.getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(playTrueFalse, playTrueFalse.getResources().getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
        }
    }

    private void finishGame(DialogInterface dialogInterface, int i) {
        PlayTrueFalse playTrueFalse = this.trueFalse;
        // One bonus hint is given per four correct answers, by integer division: 7 correct adds 1.
        // i2 is also sent as the hints extra.
        int i2 = playTrueFalse.correctAnswers / 4;
        playTrueFalse.hints += i2;
        playTrueFalse.prefs.edit().putInt("hints", playTrueFalse.hints).apply();
        playTrueFalse.prefs.edit().putInt("hintsUsed", playTrueFalse.hintsUsed).apply();
        // Accumulated time is the stored total plus the milliseconds since startTime.
        playTrueFalse.prefs.edit().putLong("playTrueFalseTime", playTrueFalse.totalPlayTime + (System.currentTimeMillis() - playTrueFalse.startTime)).apply();
        if (playTrueFalse.mediaPlayer != null) {
            playTrueFalse.mediaPlayer.release();
            // Set to null after release so later checks treat the player as gone.
            playTrueFalse.mediaPlayer = null;
        }
        // Updated only when this game's count strictly exceeds the stored record, which is 0 by
        // default.
        if (playTrueFalse.prefs.getInt("trueFalseRecordAnswer", 0) < playTrueFalse.correctAnswers) {
            playTrueFalse.prefs.edit().putInt("trueFalseRecordAnswer", playTrueFalse.correctAnswers).apply();
        }
        playTrueFalse.resultIntent = new Intent(playTrueFalse, Result.class);
        playTrueFalse.resultIntent.putExtra("corect answers", playTrueFalse.correctAnswers);
        // Total answers reports the full size of questionList.
        playTrueFalse.resultIntent.putExtra("total answers", playTrueFalse.questionList.size());
        playTrueFalse.resultIntent.putExtra("league", playTrueFalse.league);
        playTrueFalse.resultIntent.putExtra("time", System.currentTimeMillis() - playTrueFalse.startTime);
        playTrueFalse.resultIntent.putExtra("hints", i2);
        // When the interstitial is ready, only the ad is shown; the interstitial listener starts
        // resultIntent when the ad is closed.
        if (playTrueFalse.interstitialAd != null) {
            if (playTrueFalse.interstitialAd.isReady()) {
                playTrueFalse.interstitialAd.showAd();
            } else {
                playTrueFalse.startActivity(playTrueFalse.resultIntent);
                playTrueFalse.finish();
            }
        } else {
            // Without an interstitial, the activity opens Result and closes itself.
            playTrueFalse.startActivity(playTrueFalse.resultIntent);
            playTrueFalse.finish();
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                showRewardedAd(dialogInterface, i);
                return;
            case 1:
                PlayTrueFalse.showFreeHintsDialog(this.trueFalse);
                return;
            default:
                finishGame(dialogInterface, i);
                return;
        }
    }
}
