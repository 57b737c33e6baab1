/*
 * Handles the buttons of a PlayCarModel dialog, choosing the behaviour by the action code given at
 * construction. Code 0 ends the game. It awards a quarter of the correct answers as hints, saves
 * the hint counts, the total play time and a possible new record, releases the media player and
 * builds the intent for the Result screen. It then shows an interstitial ad if one is ready, and
 * otherwise opens Result and finishes. Code 1 shows a rewarded ad if one is ready and a short
 * message if not; any other code reopens the free-hints dialog.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.soldemex.car.brand.logo.quiz.PlayCarModel;
import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.Result;

public final class PlayCarModelDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PlayCarModel playCarModel;

    public PlayCarModelDialogListener(PlayCarModel playCarModel, int i) {
        this.action = i;
        this.playCarModel = playCarModel;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        PlayCarModel playCarModel = this.playCarModel;
        switch (i2) {
            case 0:
                // Integer division keeps only whole hints. Example: 11 correct answers gives 2
                // hints, and 3 gives 0.
                playCarModel.hints += playCarModel.correctAnswers / 4;
                PlayCarModel playCarModel2 = this.playCarModel;
                playCarModel2.sharedPreferences.edit().putInt("hints", playCarModel2.hints).apply();
                PlayCarModel playCarModel3 = this.playCarModel;
                playCarModel3.sharedPreferences.edit().putInt("hintsUsed", playCarModel3.hintsUsed).apply();
                // Stored playtime is this session's elapsed milliseconds plus playTime, so it
                // adds up across sessions.
                playCarModel.sharedPreferences.edit().putLong("playCarModelTime", (System.currentTimeMillis() - playCarModel.startTime) + playCarModel.playTime).apply();
                // The player is released and then set to null, so later code that checks for null
                // will not touch a released player.
                if (playCarModel.mediaPlayer != null) {
                    playCarModel.mediaPlayer.release();
                    playCarModel.mediaPlayer = null;
                }
                PlayCarModel playCarModel4 = this.playCarModel;
                // The record is raised only when it is strictly beaten; because 0 is the default,
                // the first game with at least one correct answer sets it.
                if (playCarModel4.sharedPreferences.getInt("carModelRecordAnswer", 0) < playCarModel4.correctAnswers) {
                    PlayCarModel playCarModel5 = this.playCarModel;
                    playCarModel5.sharedPreferences.edit().putInt("carModelRecordAnswer", playCarModel5.correctAnswers).apply();
                }
                playCarModel.resultIntent = new Intent(playCarModel, Result.class);
                // These extra keys must match, character for character, the keys the Result screen
                // reads.
                playCarModel.resultIntent.putExtra("corect answers", playCarModel.correctAnswers);
                // The total is the number of model names in the quiz, not the number of questions
                // the player actually answered.
                playCarModel.resultIntent.putExtra("total answers", playCarModel.modelNames.size());
                playCarModel.resultIntent.putExtra("league", playCarModel.league);
                // "time" holds only this session's milliseconds, without playTime.
                playCarModel.resultIntent.putExtra("time", System.currentTimeMillis() - playCarModel.startTime);
                // Equals the number of hints just added to the balance, so the result screen shows
                // the same reward.
                playCarModel.resultIntent.putExtra("hints", playCarModel.correctAnswers / 4);
                // Three outcomes: a ready interstitial is shown and this method returns without
                // opening Result or finishing; a loaded but unready ad, or a missing ad, opens
                // Result and finishes straight away. The intent is kept in a field, so it stays
                // available after this method returns.
                if (playCarModel.interstitialAd != null) {
                    if (playCarModel.interstitialAd.isReady()) {
                        playCarModel.interstitialAd.showAd();
                        return;
                    } else {
                        playCarModel.startActivity(playCarModel.resultIntent);
                        playCarModel.finish();
                        return;
                    }
                }
                playCarModel.startActivity(playCarModel.resultIntent);
                playCarModel.finish();
                return;
            case 1:
                // A missing ad and an unready ad both end in the same NoRewardedVideo toast; 0 is
                // Toast.LENGTH_SHORT.
                if (playCarModel.rewardedAd != null) {
                    if (playCarModel.rewardedAd.isReady()) {
                        playCarModel.rewardedAd.showAd();
                        return;
                    } else {
                        Toast.makeText(playCarModel, playCarModel.getResources().getString(R.string.NoRewardedVideo), 0).show();
                        return;
                    }
                }
                Toast.makeText(playCarModel, playCarModel.getResources().getString(R.string.NoRewardedVideo), 0).show();
                return;
            default:
                // Any code other than 0 or 1 lands here and reopens the free-hints dialog.
                PlayCarModel.showFreeHintsDialog(playCarModel);
                return;
        }
    }
}
